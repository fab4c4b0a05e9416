/*
 * Models a GeoJSON GeometryCollection: nested geometries of any kind, plus an optional bounding
 * box.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is the discriminator value matched when any GeoJsonGeometry, including each
 * element of geometries, is decoded.
 */
@Serializable
@SerialName("GeometryCollection")
internal data class GeometryCollectionJsonModel(
    val geometries: List<GeoJsonGeometry>,
    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonGeometry, GeoJsonObject {

    companion object;
}
