/*
 * Routes a click on the activity detail screen by actionId: IDX_CHAT_SHEET opens the chat sheet,
 * and any other id blocks the user with a fixed reason, but only while the screen reports an
 * internet connection.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

class DetailActionClickListener(val activity: ActivityDetailActivity, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            IDX_CHAT_SHEET -> ActivityDetailActivity.Launcher.let { activity.openChatSheet() }
            else -> ActivityDetailActivity.Launcher.let {
                if (activity.hasInternetConnection()) activity.blockUser("No Reason")
            }
        }
    }

    companion object {
        const val IDX_CHAT_SHEET = 0
    }
}
