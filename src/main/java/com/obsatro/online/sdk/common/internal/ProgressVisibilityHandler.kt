/*
 * Boolean callback that looks up the location-selection activity's progressBar on each call and
 * passes the flag to setVisible.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

class ProgressVisibilityHandler(private val activity: LocationSelectionActivity) : Function1<Boolean, Unit> {
    override fun invoke(isInProgress: Boolean) {
        activity.findViewById<ProgressBar>(R.id.progressBar).setVisible(isInProgress)
    }
}
