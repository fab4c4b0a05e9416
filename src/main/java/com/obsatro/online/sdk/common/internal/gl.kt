package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** The chat screen back in front: the open room's messages are read. */
fun gl(viewModel: ChatListViewModel, user: MatchEntity, unused: Any?): suspend CoroutineScope.() -> Unit = { viewModel.removeExpiredChat(false) }
