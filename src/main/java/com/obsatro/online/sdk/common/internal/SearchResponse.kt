package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.FuzzySearchResponseJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.SearchResultJsonModel
import kotlin.time.Duration.Companion.milliseconds

/** The places that a search found, with a summary of the query. */
internal data class SearchResponse(val summary: SearchSummary, val results: List<SearchResult>)

internal fun FuzzySearchResponseJsonModel.toSearchResponse() = SearchResponse(
    SearchSummary(summary.query, summary.geoBias?.toGeoPoint(), summary.queryTime.milliseconds),
    results.map { it.toSearchResult() }
)

/** Only a result that names a place or address gets a name and an address. */
private fun SearchResultJsonModel.toSearchResult() = SearchResult(
    type = if (type == "POI") SearchResultType.POI else SearchResultType.LOCATIONS,
    searchResultId = SearchResultId(id, Source.ONLINE),
    place = Place(
        coordinate = position.toGeoPoint(),
        name = poi?.name ?: address?.freeformAddress.orEmpty(),
        address = address?.takeIf { !it.freeformAddress.isNullOrEmpty() }?.toAddress()
    ),
    distance = distance?.let { Distance.meters(it) },
    poi = poi?.let { PoiFilter(names = setOf(it.name)) }
)
