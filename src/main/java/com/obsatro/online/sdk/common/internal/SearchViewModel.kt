package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData
import com.ralronex.lavevent.data.models.LocationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The place search: the places found for a query, or a failure. */
class SearchViewModel(val locationRepository: LocationRepository) : ScopedViewModel() {
    val searchResults = MutableLiveData<Pair<List<LocationData>, String>>()
    val failureEvent = MutableLiveEvent<Void?>()

    /** Starts a search for [query] on the main thread, where its live data are set. */
    suspend fun searchLocations(query: String) = withContext(Dispatchers.Main) {
        LocationSearchJob(this@SearchViewModel, query).run()
    }
}
