/*
 * Runs a place search for a typed query and publishes the matches to SearchViewModel. run raises
 * the loading flag and biases the search toward the last known location when there is one. It then
 * builds a fresh search client chain from app resources and launches the search on that client's
 * scope. The nested callback maps each hit into a LocationData and posts the list paired with its
 * query, or clears loading on failure.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.LocationData
import java.net.URL
import kotlinx.coroutines.launch

class LocationSearchJob(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    fun run() {
        viewModel.loading.value = true

        val coordinates = viewModel.locationRepository.lastLocation.get()

        // When a last location is known, its pair becomes the geo bias. Otherwise the search
        // carries only the query.
        val searchOptions = if (coordinates != null)
            SearchOptions(query = query,
                geoBias = GeoPoint(
                    coordinates.first,
                    coordinates.second
                )
            )
        else SearchOptions(query = query)

        // A new client chain is built on every run, and each layer wraps the one before it, ending
        // in SearchApi.
        val context = MyApplication.instance

        // Online search client for the public search endpoint
        val apiKey = context.getString(R.string.search_api_key)
        val apiUrl = URL(context.getString(R.string.search_base_url))
        val searchService = SearchService(apiUrl, apiKey, HttpClientProvider(context), null, context)
        val searchDataSource = SearchDataSource(searchService)
        val searchConfiguration = SearchConfiguration(context, apiKey)
        val searchEngine = SearchEngine(context, apiKey, searchDataSource, searchConfiguration)
        val searchApi = SearchApi(searchEngine)

        val callback = LocationSearchCallback(viewModel, query)
        // The search runs asynchronously, so run returns before any results arrive, and loading
        // stays true until a callback clears it.
        val job = searchApi.scope.launch {
            searchApi.search(searchOptions, searchApi.dispatcher, callback)
        }
        SearchCancellable(job)
    }

    private class LocationSearchCallback(private val viewModel: SearchViewModel,
                                         private val query: String
    ): ResultCallback {

        override fun onFailure(failure: ErrorResult) {
            viewModel.loading.value = false
            viewModel.failureEvent.value = null
        }

        override fun onSuccess(result: SearchResponse) {

            val searchResults = result.results.map {searchResult ->
                LocationData().apply {
                    latitude = searchResult.place.coordinate.latitude
                    longitude = searchResult.place.coordinate.longitude

                    // A point-of-interest hit is named by its first POI name; otherwise the
                    // place's own name is used. A missing address becomes an empty sub-location.
                    val type = if (searchResult.poi?.names.isNullOrEmpty())
                        searchResult.place.name
                    else  searchResult.poi?.names?.first() ?: ""

                    locationName = type
                    subLocation = searchResult.place.address?.freeformAddress ?: ""
                }
            }
            // Pairing the results with their query lets observers match each list to the search
            // that produced it.
            viewModel.searchResults.value = searchResults to query
            viewModel.loading.value = false
        }
    }
}
