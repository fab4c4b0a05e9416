package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData
import com.ralronex.lavevent.data.models.LocationData

/** The place search: the places found for a query, or a failure. */
class SearchViewModel(val locationRepository: LocationRepository) : ScopedViewModel() {
    val searchResults = MutableLiveData<Pair<List<LocationData>, String>>()
    val failureEvent = MutableLiveEvent<Void?>()
}
