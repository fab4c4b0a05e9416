package com.obsatro.online.sdk.common.internal

/**
 * A MultiLineString geometry composed of one or more [LineString]s.
 */
data class MultiLineString(
    val lineStrings: List<LineString>,
    override val boundingBox: GeoBoundingBox? = null
) : GeoGeometry, GeoJsonElement
