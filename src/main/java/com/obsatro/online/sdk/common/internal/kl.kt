package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData

/** The match's first message, stored in the chat when the screen opens. */
fun kl(viewModel: ChatListViewModel, matchData: MatchesResponseData, unused: Any?) = SendFirstMessageJob(viewModel, matchData)
