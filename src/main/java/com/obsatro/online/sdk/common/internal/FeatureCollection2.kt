/*
 * Immutable GeoJSON feature collection that holds a list of features and an optional bounding box.
 */
package com.obsatro.online.sdk.common.internal

data class FeatureCollection2(
        @JvmField val features: List<GeoFeature> = emptyList(),
        @JvmField val boundingBox: GeoBoundingBox? = null
) : GeoJsonObject2 {
    override fun toString(): String = "FeatureCollection(features=$features, boundingBox=$boundingBox)"
}
