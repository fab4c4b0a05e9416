package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/**
 * ActivityDetailActivity's back button (0) and the report dialog's abusive-content reason (1): a
 * host blocks the user, anyone else flags the activity.
 */
class ActivityDetailClickListener(private val activity: ActivityDetailActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> if (activity.hasInternetConnection()) {
                if (activity.isHost) activity.blockUser("Abusive Content") else activity.flagActivity("Abusive Content")
            }
        }
    }
}
