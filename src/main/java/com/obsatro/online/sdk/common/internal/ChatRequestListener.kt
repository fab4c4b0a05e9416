package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import kotlinx.coroutines.launch

/**
 * The host accepts the seeker's request on the start-chat screen: unless the host or the seeker
 * already has a match (Activity/IsMatchExists), the match becomes "M".
 */
class ChatRequestListener(private val activity: StartChatActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.sharedViewModel2
        viewModel.scope.launch { checkMatchesStatus(activity.matchData, viewModel) }
    }
}
