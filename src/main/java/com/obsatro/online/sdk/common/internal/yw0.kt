package com.obsatro.online.sdk.common.internal

typealias yw0 = MapFragment

// The names the marker card's handler (ny 6) reads it by: l0 the preferences, m0 the shown
// activity, O() the activity, T0 closing the card.
val yw0.l0 get() = preferenceDataHelper
val yw0.m0 get() = activityId
fun yw0.O() = activity
fun yw0.T0(byClick: Boolean) = dismissMarkerDetail(byClick)

// The names the map tab reads its view models, its activities and its ready listener by.
val NearbySearchViewModel.locationStore get() = this
val NearbySearchViewModel.filteredActivities get() = activitiesLive
typealias FilteredFeatureUpdater = MapFeatureUpdater
val ExploreViewModel.preferences get() = preferenceHelper
val ExploreViewModel.showBalloon get() = loadingLiveData
val ExploreViewModel.locationRequestEvent get() = clearLiveData
fun com.ralronex.lavevent.data.models.filter.ActivityFilterData.getActivitySeqId() = activitySeqId
fun com.ralronex.lavevent.data.models.filter.ActivityFilterData.getCreatedBy() = createdBy
fun com.ralronex.lavevent.data.models.filter.ActivityFilterData.getActivityName() = activityName
fun com.ralronex.lavevent.data.models.filter.ActivityFilterData.getContributionCode() = contributionCode
fun com.ralronex.lavevent.data.models.user.Image.getOrder() = order
fun MapReadyListener.a(map: com.mapbox.mapboxsdk.maps.MapboxMap) = onMapReady(map)
