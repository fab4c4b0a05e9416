/*
 * Feature value implementing GeoJsonObject2 with optional geometry and properties; boundingBox
 * defaults to null, and toString prints all three.
 */
package com.obsatro.online.sdk.common.internal

data class GeoFeature(
    val geometry: Geometry2?,
    val properties: Properties2?,
    val boundingBox: GeoBoundingBox? = null,
) : GeoJsonObject2 {

    override fun toString(): String =
        "Feature(geometry=$geometry, properties=$properties, boundingBox=$boundingBox)"
}
