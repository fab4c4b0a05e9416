/*
 * Routes a click to the chat start activity: action 0 goes back, and any other value opens the
 * activity detail.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

class ChatClickListener(
    private val activity: StartChatActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> activity.openActivityDetail()
        }
    }
}
