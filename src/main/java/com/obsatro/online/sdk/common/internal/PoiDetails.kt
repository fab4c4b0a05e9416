/*
 * Bundles a search result id, place and POI filter, with an optional bounding box.
 */
package com.obsatro.online.sdk.common.internal

data class PoiDetails(
    val searchResultId: SearchResultId,
    val place: Place,
    val poi: PoiFilter,
    val boundingBox: GeoBoundingBox? = null,
)
