package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** The chat screen's history load, once the network is back. */
fun ll(viewModel: ChatListViewModel, unused: Any?): suspend CoroutineScope.() -> Unit = { viewModel.initCall() }
