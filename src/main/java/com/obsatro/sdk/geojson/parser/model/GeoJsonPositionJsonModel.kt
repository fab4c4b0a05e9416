/*
 * Wraps a single position's coordinate array as a serializable inline value.
 */
package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class GeoJsonPositionJsonModel(val coordinates: DoubleArray)
