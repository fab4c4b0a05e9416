package com.obsatro.online.sdk.common.internal

import com.mapbox.mapboxsdk.geometry.LatLng
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.filter.ActivityFilterRequest

/** Loads the user's own activity and the activities around a place for the explore screen. */
class ExplorePresenter(val preferenceHelper: PreferenceDataHelper, val api: ActivityApi) :
    BaseRepository<ExploreView>() {

    /** The place of the last load; null until one was made with a location. */
    var lastLatLng: LatLng? = null
    /** The last fix from the location engine. */
    var locationData: LocationData? = null
    /** True while a load waits for the next fix. */
    var awaitingLocation = false

    fun onLocationReceived(data: LocationData) {
        awaitingLocation = false
        fetchActivities(LatLng(data.latitude ?: 0.0, data.longitude ?: 0.0), false, false)
    }

    fun fetchActivities(latLng: LatLng, isFromCache: Boolean, isFromMap: Boolean) {
        lastLatLng = latLng
        val userSeqId = preferenceHelper.getUserData()!!.userSeqID!!
        api.getActivityList(userSeqId).enqueue(UserActivityCallback(this))
        view.showProgress(!isFromCache)
        val request = ActivityFilterRequest()
        request.userSeqId = userSeqId
        request.latitude = latLng.latitude.toString()
        request.longitude = latLng.longitude.toString()
        api.getActivitiesByFilter(request).enqueue(ActivitiesCallback(this, isFromCache, isFromMap))
    }
}
