package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Reads the balance, which the history screen shows through the shared store. */
class LoadingState(private val viewModel: FriendsViewModel2, private val completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.frndRepository.fetchBalance()
    }
}
