package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

// kind selects which screen's progress indicator this observer drives. Its onError for another
// library's task tracker stands in ProgressObserverLibraryBranches.kt, kept out of the build.
class ProgressObserver(val target: Any?, val kind:Int ): Observer<Boolean?> {
    /**
     * Kind 1 expects target to be a BaseViewModelActivity, and any other kind expects an
     * EditProfileActivity. t must be non-null.
     */
    override fun onChanged(t: Boolean?) {
        when (kind) {
            1 -> (target as BaseViewModelActivity).setProgressVisible(t!!)
            else -> (target as EditProfileActivity).findViewById<FrameLayout>(R.id.progress).setVisible(t!!)
        }

    }
}
