package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

/**
 * Callback that forwards a [Void] result to the [LocationSelectionActivity].
 *
 * @param activity is the activity that is notified.
 */
class LocationSelectionCallback(
    val activity: LocationSelectionActivity
) : (Void?) -> Unit {

    /**
     * The Void result is always ignored; each call only invokes hasInternetConnection on the
     * activity.
     */
    override fun invoke(result: Void?) {
        activity.hasInternetConnection()
    }
}
