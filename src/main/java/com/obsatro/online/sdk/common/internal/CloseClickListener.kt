package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/** ActivityDetailActivity's close button: the unlike sheet, as the unmatch button opens it. */
class CloseClickListener(private val activity: ActivityDetailActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openChatSheet()
    }
}
