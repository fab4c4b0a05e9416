/*
 * Turns a match and a date into a broadcast that carries the room id, the room password and the
 * message date, sent through the given ChatActivity.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import java.util.Date

class ChatHistoryBroadcastLambda(

    private val chatActivity: ChatActivity

) : Function1<Pair<MatchesResponseData, Date>?, Unit> {

    override fun invoke(p1: Pair<MatchesResponseData, Date>?) {

        // A null pair sends nothing.
        if (p1 != null) {
            val intent = Intent("com.ralronex.find_history")
            // Setting the package limits delivery to receivers in the activity's own package.
            intent.setPackage(chatActivity.packageName)
            intent.putExtra("ejjaberd_room_id", p1.first.ejabberdRoomId)
            intent.putExtra("ejjaberd_room_password", p1.first.ejabberdRoomPassword)
            intent.putExtra("message_date", p1.second)
            chatActivity.sendBroadcast(intent)
        }
    }
}
