package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** The chat screen's history load when it opens. */
fun jl(viewModel: ChatListViewModel, unused: Any?): suspend CoroutineScope.() -> Unit = { viewModel.initCall() }
