package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

// kind selects which screen's progress indicator this observer drives.
class ProgressObserver(val target: Any?, val kind:Int ): Observer<Boolean>, ItemCallback {
    /**
     * Kind 1 expects target to be a BaseViewModelActivity, and any other kind expects an
     * EditProfileActivity. t must be non-null.
     */
    override fun onChanged(t: Boolean?) {
        when (kind) {
            1 -> (target as BaseViewModelActivity).setProgressVisible(t!!)
            else -> (target as EditProfileActivity).findViewById<FrameLayout>(R.id.progress).visible(t!!)
        }

    }
    /**
     * On error, target must be a RequestTracker.Entry, and its completion is completed with null.
     */
    override fun onError(task: PendingTask?) {
        (target as RequestTracker.Entry).completion.complete(null)
    }
}
