package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** The start-chat screen's opening work: whether the match shown already has its chat open. */
fun ot1(viewModel: MatchesViewModel3, unused: Any?): suspend CoroutineScope.() -> Unit = { viewModel.validateMatch() }
