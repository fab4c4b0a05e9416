/*
 * Receives the match data for a started chat and opens ChatActivity for it, launching from the
 * StartChatActivity it holds.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

class StartChatResultHandler(@JvmField val startChatActivity: StartChatActivity) : Function1<MatchesResponseData, Unit> {
    override fun invoke(matchData: MatchesResponseData) {
        ChatActivity.launch(
            startChatActivity,
            matchData
        )
    }
}
