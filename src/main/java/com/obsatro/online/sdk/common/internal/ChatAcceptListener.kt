package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import kotlinx.coroutines.launch

/** The host accepts the partner from the chat screen: the match becomes "M". */
class ChatAcceptListener(
    private val activity: ChatActivity,
    private val matchData: MatchesResponseData
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.xmppViewModel
        viewModel.scope.launch { MatchesLaunchAction(matchData, viewModel).run() }
    }
}
