/*
 * Holds a list of polygons plus an optional bounding box.
 */
package com.obsatro.online.sdk.common.internal

data class MultiPolygon(
    val polygons: List<Polygon>,
    val boundingBox: GeoBoundingBox? = null
) : Geometry2, GeoJsonObject2
