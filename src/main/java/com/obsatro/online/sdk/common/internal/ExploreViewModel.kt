package com.obsatro.online.sdk.common.internal

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.mapboxsdk.geometry.LatLng
import com.ralronex.lavevent.data.local.PreferenceDataHelper

/** Explore's state, shared by its map: a place to load at, location requests, the first-launch balloon. */
class ExploreViewModel(val preferenceHelper: PreferenceDataHelper) : ViewModel() {
    /** A place to load the activities around. */
    val locationLiveData = MutableLiveData<LatLng>()
    /** Asks explore to start location updates. */
    val clearLiveData = MutableLiveEvent<Void?>()
    /** Whether the first-launch balloon shows. */
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The last fix, which the map searches around. */
    var position: Location? = null

    fun handlePosition(): Location? = position
}
