/*
 * Function object that shows or hides the activity's progress view for each boolean, doing nothing
 * when the view is absent.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

class StartChatProgressObserver(
    private val activity: StartChatActivity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.getProgressView(R.id.progress)?.setVisible(visible)
    }
}
