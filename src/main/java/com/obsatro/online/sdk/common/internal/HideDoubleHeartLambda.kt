/*
 * Hides the double-heart image on the start-chat activity, then sets the activity's match data
 * status code to "M" before showing MatchesDialog for it, with a new ActionHandler bound to the
 * activity.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

class HideDoubleHeartLambda(val activity:StartChatActivity): (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        val getProgressView = activity.findViewById<AppCompatImageView>(R.id.ivDoubleHeart)
        getProgressView.visibility = View.GONE
        val notificationHandler: ActionHandler = ActionHandler(activity)
        val data = activity.matchData
        data.statusCode = "M"
        MatchesDialog.Companion.show(data, activity.supportFragmentManager, notificationHandler)
    }
}
