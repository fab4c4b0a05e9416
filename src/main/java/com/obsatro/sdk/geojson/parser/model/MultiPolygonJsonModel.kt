/*
 * Serializable model of a GeoJSON MultiPolygon, whose coordinates nest three levels deep:
 * polygons, then rings, then positions.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the input has no "bbox" key, boundingBox falls back to its default of null.
 */
@SerialName("MultiPolygon")
@Serializable
internal data class MultiPolygonJsonModel(
    val coordinates: ArrayList<ArrayList<ArrayList<GeoJsonPositionJsonModel>>>,
    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonGeometry, GeoJsonObject
