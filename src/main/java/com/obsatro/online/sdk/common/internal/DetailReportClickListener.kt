package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/** The report dialog's harmful-information reason: a host blocks the user, anyone else flags the activity. */
class DetailReportClickListener(private val activity: ActivityDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.hasInternetConnection()) {
            if (activity.isHost) activity.blockUser("Harmful Information") else activity.flagActivity("Harmful Information")
        }
    }
}
