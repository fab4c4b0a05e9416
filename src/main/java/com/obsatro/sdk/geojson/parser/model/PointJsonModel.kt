/*
 * Serializable model of a GeoJSON Point, holding a single position rather than a list, plus an
 * optional bounding box.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches the "Point" discriminator value when the class is serialized polymorphically.
 */
@SerialName("Point")
@Serializable
internal data class PointJsonModel(
    val coordinates: GeoJsonPositionJsonModel,
    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonGeometry, GeoJsonObject
