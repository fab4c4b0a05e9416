/*
 * Maps each MatchAction to a step on StartChatActivity: START_CHAT launches startChatCoroutine in
 * the view model's scope, but only when the activity reports an internet connection, and
 * GET_BACK_TO_MATCHES finishes the activity.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.viewModelScope
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import kotlinx.coroutines.launch

/** The start-chat screen's answer to the [MatchesDialog]: open the chat room, or leave. */
class ActionHandler(private val activity: StartChatActivity) : (MatchAction) -> Unit {
    override fun invoke(action: MatchAction) {
        when (action) {
            // Without a connection the tap does nothing.
            MatchAction.START_CHAT -> if (activity.hasInternetConnection()) {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { startChatCoroutine(viewModel) }
            }
            MatchAction.GET_BACK_TO_MATCHES -> activity.finish()
        }
    }
}
