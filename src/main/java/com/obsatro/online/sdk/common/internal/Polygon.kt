/*
 * Represents a polygon as one exterior ring plus a list of interior rings, with an optional
 * bounding box.
 */
package com.obsatro.online.sdk.common.internal

data class Polygon(
    val exteriorRing: LineString,
    val interiorRings: List<LineString>,
    val boundingBox: GeoBoundingBox? = null
) : Geometry2, GeoJsonObject2
