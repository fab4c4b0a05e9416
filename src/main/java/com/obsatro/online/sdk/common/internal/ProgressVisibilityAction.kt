/*
 * Lets MyActivityDetails show or hide its progress bar through a Boolean callback that forwards
 * the flag to setVisible.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails

internal class ProgressVisibilityAction(private val activity: MyActivityDetails) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // The view is looked up on every call.
        val progressBar = activity.findViewById<ProgressBar>(R.id.pbMyActivity)
        progressBar.setVisible(flag)
    }
}
