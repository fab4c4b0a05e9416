package com.obsatro.online.sdk.common.internal

/**
 * Models a line string, a connected sequence of positions.
 */
data class LineString(
    val positions: List<GeoJsonPosition>,
    override val boundingBox: GeoBoundingBox? = null
) : Geometry2, GeoJsonObject2
