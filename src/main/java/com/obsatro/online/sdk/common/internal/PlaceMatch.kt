package com.obsatro.online.sdk.common.internal

/**
 * PlaceMatch contains information about the match found for the given position.
 *
 * @property place Result details.
 * @property roadUse Set of road use labels, which describe the type of road.
 * @property matchType Type of the match.
 * @property geometry Geometry details for the result.
 * @property routeNumbers List of route numbers.
 * @property speedLimit Speed limit details.
 * @property boundingBox Bounding box for the result.
 */
data class PlaceMatch(
    val place: Place,
    val roadUse: Set<RoadUse> = setOf(),
    val matchType: MatchType2? = null,
    val geometry: Geometry2? = null,
    val routeNumbers: List<String> = emptyList(),
    val speedLimit: Measure? = null,
    val boundingBox: GeoBoundingBox? = null
)
