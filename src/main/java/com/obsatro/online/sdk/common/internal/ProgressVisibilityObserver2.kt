/*
 * Sets the visibility of the host's progress FrameLayout from a Boolean, and does nothing when
 * getProgressView returns null.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout

class ProgressVisibilityObserver2(@JvmField val host: BaseViewModelActivity) :
    (Boolean) -> Unit {
    override operator fun invoke(visible: Boolean) {
        (host.getProgressView(com.frendee.lavevent.R.id.progress) as FrameLayout?)?.let {
            it.setVisible(
                visible
            )
        }
    }

}
