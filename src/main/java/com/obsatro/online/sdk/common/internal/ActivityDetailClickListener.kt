package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/**
 * ActivityDetailActivity's back button (0) and the report dialog's abusive-content (1) and
 * harmful-information (2) reasons: a host blocks the user, anyone else flags the activity.
 */
class ActivityDetailClickListener(private val activity: ActivityDetailActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> if (activity.hasInternetConnection()) {
                val reason = if (kind == 1) "Abusive Content" else "Harmful Information"
                if (activity.isHost) activity.blockUser(reason) else activity.flagActivity(reason)
            }
        }
    }
}
