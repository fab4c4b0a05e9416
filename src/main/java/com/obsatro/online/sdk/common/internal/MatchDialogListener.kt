package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.ChatActivity

/**
 * The chat's answer to the [MatchesDialog]: going back to the matches closes the chat; starting the
 * chat keeps it open, its header now the matched one (no accept button).
 */
class MatchDialogListener(private val activity: ChatActivity) : (MatchAction) -> Unit {
    override fun invoke(action: MatchAction) {
        when (action) {
            MatchAction.GET_BACK_TO_MATCHES -> activity.finish()
            MatchAction.START_CHAT -> activity.viewModel.matchesLive.value?.let {
                activity.viewModel.selectedUserLive.setValue(activity.viewModel.mapper.toCardModel(it.apply { statusCode = "M" }))
            }
        }
    }
}
