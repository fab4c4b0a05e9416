/*
 * Models a GeoJSON FeatureCollection with an optional list of GeoJsonObject features and an
 * optional bounding box, each null when the JSON leaves it out. Equality, hashing and toString are
 * written out field by field over these two fields.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FeatureCollection")
internal class FeatureCollectionJsonModel(
    @SerialName("features")
    val features: List<GeoJsonObject>? = null,

    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonObject {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is FeatureCollectionJsonModel -> false
        features != other.features -> false
        boundingBox != other.boundingBox -> false
        else -> true
    }

    override fun hashCode(): Int {
        // A null features list hashes to 0 through Kotlin's nullable hashCode extension, so no
        // explicit null check is needed here.
        var result = features.hashCode()
        result = 31 * result + boundingBox.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureCollectionJsonModel(features=$features, boundingBox=${boundingBox?.toString()})"
    }
}
