/*
 * Turns a device location into a LocationData: it flags progress, asks the platform geocoder for
 * at most one address, and posts the location with a readable place line, falling back to
 * coordinates.
 */
package com.obsatro.online.sdk.common.internal

import android.location.Geocoder
import android.location.Location
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import androidx.lifecycle.MutableLiveData

class LocationViewModel(
    val liveStore: LocationRepository,
    val activityRepository: ActivityRepository,
    val prefs: PreferenceDataHelper,
) : ScopedViewModel() {
    val refreshLiveData = MutableLiveEvent<Void>()
    val locationLiveData = MutableLiveEvent<LocationData>()
    val progressLiveData = MutableLiveData<Boolean>()

    /** The device's fix as a place: the geocoder's first address line, or the coordinates. */
    @Suppress("DEPRECATION")
    fun resolveAddress(location: Location) {
        progressLiveData.postValue(true)
        // Any geocoder failure becomes a null address, so the coordinates are used instead.
        val address = try {
            Geocoder(MyApplication.instance).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        locationLiveData.postValue(LocationData().apply {
            latitude = location.latitude
            longitude = location.longitude
            locationName = ""
            // With no address, a fix at 52.5, 13.4 yields "52.5, 13.4".
            subLocation = address?.getAddressLine(0) ?: "${location.latitude}, ${location.longitude}"
        })
        progressLiveData.postValue(false)
    }
}
