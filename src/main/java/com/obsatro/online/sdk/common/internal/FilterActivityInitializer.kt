/*
 * When invoked, asks the best available location engine for the filter screen's last known
 * location. The result goes to a FilterLocationListener.
 */
package com.obsatro.online.sdk.common.internal

import com.mapbox.android.core.location.LocationEngineProvider
import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterActivityInitializer(private val activity: FilterActivity) : () -> Unit {

    override fun invoke() {
        LocationEngineProvider.getBestLocationEngine(activity).getLastLocation(FilterLocationListener(activity))
    }
}
