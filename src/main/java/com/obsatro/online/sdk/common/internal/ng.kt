package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Unblocks one user from the blocked-users screen. */
class ng(private val viewModel: ProfileViewModel3, private val userId: String, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = unblockUser(viewModel, userId)
}
