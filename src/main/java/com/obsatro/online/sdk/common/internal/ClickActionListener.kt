/*
 * A single click listener that does one of two things, chosen by actionId. With 0 it opens the
 * activity detail screen from a chat for a match. Any other value hands the image to a callback as
 * a delete action. thisRef and newValue are cast to whatever each branch needs, so a mismatch
 * throws ClassCastException when clicked.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.chat.ChatActivity
import java.io.Serializable

class ClickActionListener(private val thisRef: Any, private val newValue: Serializable, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val activity = thisRef as ChatActivity
                val matches = newValue as MatchesResponseData
                // A match with no activity still opens the detail screen, with an empty id.
                val activityId = matches.activity?.activitySeqId ?: ""

                ActivityDetailActivity.start(
                    activity,
                    activityId,
                    matches,
                    false
                )
            }
            else -> {
                val onAction = thisRef as (Pair<PhotoAction, Image>) -> Unit
                val item = newValue as Image
                onAction(PhotoAction.DELETE to item)

            }

        }


    }
}
