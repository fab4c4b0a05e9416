/*
 * Serializable GeoJSON Polygon geometry whose serial name "Polygon" is the type value matched in
 * polymorphic JSON; the bbox key is optional.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Polygon")
internal data class PolygonJsonModel(
    @SerialName("coordinates")
    val coordinates: ArrayList<ArrayList<GeoJsonPositionJsonModel>>,
    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null,
) : GeoJsonGeometry, GeoJsonObject
