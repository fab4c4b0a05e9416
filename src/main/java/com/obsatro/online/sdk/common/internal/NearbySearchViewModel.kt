package com.obsatro.online.sdk.common.internal

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import com.ralronex.lavevent.data.models.filter.ActivityFilterRequest
import kotlinx.coroutines.launch

/** The map's state: the user's place, the activities shown and the camera's wishes. */
class NearbySearchViewModel(
    private val preferenceHelper: PreferenceDataHelper,
    private val api: ActivityApi
) : ScopedViewModel() {

    /** The user's last place, as latitude and longitude. */
    val latLng = MutableLiveData<Pair<Double, Double>>()
    /** True once a place is known; the filtered list waits for it. */
    @Volatile
    var hasLocation = false
    var lastLocation: Location? = null
    /** The activities that a search of the area found. */
    val nearbyActivities = MutableLiveData<List<ActivityFilterData>>()
    /** The activities that explore loaded with the filter. */
    val activitiesLive = MutableLiveData<List<ActivityFilterData>>()
    val cameraTarget = MutableLiveData<LatLng>()
    /** Bounds to show, and whether to animate there. */
    val cameraBounds = MutableLiveData<Pair<LatLngBounds, Boolean>?>()
    /** The bounds of the last results, and whether the camera has left them. */
    val boundsLive = MutableLiveData<LatLngBounds>()
    val filterEnabled = MutableLiveData<Boolean>()
    /** The style's listeners are set. */
    var hasSetListener = false

    fun updateLocation(location: Location, fromLocationCallback: Boolean) {
        lastLocation = location
        hasLocation = true
        if (fromLocationCallback) cameraTarget.value = LatLng(location.latitude, location.longitude)
    }

    /** Loads the activities around location (or the user's filter place when null). */
    fun searchNearby(location: Location?) {
        val userSeqId = preferenceHelper.getUserData()?.userSeqID ?: return
        val request = ActivityFilterRequest()
        request.userSeqId = userSeqId
        location?.let {
            request.latitude = it.latitude.toString()
            request.longitude = it.longitude.toString()
        }
        scope.launch {
            val list = try {
                api.getActivitiesByFilter(request).execute().body()?.data?.filterActivityList?.filterNotNull()
            } catch (e: Exception) {
                messages.postValue(e.message)
                null
            } ?: return@launch
            nearbyActivities.postValue(list)
            val points = list.mapNotNull { a -> a.lat?.toDoubleOrNull()?.let { lat -> a.long?.toDoubleOrNull()?.let { LatLng(lat, it) } } }
            if (points.size >= 2) {
                val bounds = points.fold(LatLngBounds.Builder()) { b, p -> b.include(p) }.build()
                boundsLive.postValue(bounds)
                cameraBounds.postValue(bounds to true)
            }
        }
    }
}
