package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Loads one page of the wallet history, starting [page] entries in. */
class LoadFriendsList(private val viewModel: FriendsViewModel2, private val page: Int, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = LoadHistoryJob(viewModel, page).load()
}
