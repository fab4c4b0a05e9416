/*
 * Holds location-screen state: one-shot events for a new map position, a clear request and
 * loading, plus the last fix, which handlePosition returns unchanged.
 */
package com.obsatro.online.sdk.common.internal

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng
import com.ralronex.lavevent.data.local.PreferenceDataHelper

class LocationViewModel2(val prefs: PreferenceDataHelper) : ScopedViewModel() {
    val locationLiveData = MutableLiveEvent<LatLng>()
    val clearLiveData = MutableLiveEvent<Void>()
    val loadingLiveData = MutableLiveEvent<Boolean>()
    /** The last fix, which the map searches around. */
    var position: Location? = null

    fun handlePosition(): Location? = position
}
