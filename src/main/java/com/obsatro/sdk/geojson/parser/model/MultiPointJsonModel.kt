/*
 * Serializable model of a GeoJSON MultiPoint geometry: a flat list of positions with an optional
 * bounding box read from the "bbox" key.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name is the type discriminator value when the class is decoded polymorphically.
 */
@SerialName("MultiPoint")
@Serializable
internal data class MultiPointJsonModel(
    val coordinates: ArrayList<GeoJsonPositionJsonModel>,
    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonGeometry, GeoJsonObject
