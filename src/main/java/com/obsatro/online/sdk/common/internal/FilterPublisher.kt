package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import kotlinx.coroutines.delay

suspend fun NearbySearchViewModel.filterAdapterPublisher(activities: List<ActivityFilterData>) {
    // Wait until a location is available before publishing the filters.
    while (!hasLocation)
        // Polls every millisecond and never returns until a location exists.
        delay(1)
    activitiesLive.postValue(activities)
}
