package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** MyActivityDetails' opening work: the shown activity's first match (fetchFirstMatch). */
class s41(private val viewModel: MatchesViewModel4, private val matchId: String, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetchFirstMatch(viewModel, matchId)
}
