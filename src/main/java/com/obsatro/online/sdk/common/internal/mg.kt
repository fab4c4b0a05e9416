package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Loads the blocked users again, after one was unblocked. */
class mg(private val viewModel: ProfileViewModel3, private val completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadBlockedUsers(viewModel)
}
