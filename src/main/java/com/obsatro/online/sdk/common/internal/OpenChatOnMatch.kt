/*
 * When a match arrives, opens the chat screen for it and then finishes the start-chat activity, so
 * it leaves the back stack.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

class OpenChatOnMatch(val activity: StartChatActivity) : Function1<MatchesResponseData, Unit> {
    override fun invoke(p1: MatchesResponseData) {
        ChatActivity.launch(activity, p1)
        activity.finish()
    }
}
