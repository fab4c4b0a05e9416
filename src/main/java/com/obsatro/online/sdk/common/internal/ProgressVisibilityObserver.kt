/*
 * Passes each Boolean it receives to setVisible on the activity's progress view; a view that is
 * not a FrameLayout fails at the cast.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.start.StartChatActivity

/**
 * Observer for progress visibility
 */
class ProgressVisibilityObserver(private val activity: StartChatActivity) :
    (Boolean) -> Unit {
    override fun invoke(visibility: Boolean) {

        // Set progress visibility
        (activity.getProgressView(R.id.progress) as FrameLayout).setVisible(visibility)
    }
}
