/*
 * Point geometry holding a GeoJSON position and an optional bounding box, printed under the label
 * Point.
 */
package com.obsatro.online.sdk.common.internal

data class BoundedPoint2(
    val position: GeoJsonPosition,
    val boundingBox: GeoBoundingBox? = null
) : Geometry2, GeoJsonObject2 {
    override fun toString(): String = "Point(position=$position, boundingBox=$boundingBox)"
}
