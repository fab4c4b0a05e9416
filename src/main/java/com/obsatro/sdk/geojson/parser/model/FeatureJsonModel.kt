/*
 * Models a GeoJSON Feature with optional geometry, properties and bounding box, each null when the
 * JSON omits it. Properties go through FeaturePropertiesSerializer instead of the default
 * serializer. Equals, hashCode and toString each cover all three fields.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.online.sdk.common.internal.FeaturePropertiesSerializer
import com.obsatro.online.sdk.common.internal.FeatureProperties
import com.obsatro.online.sdk.common.internal.GeoJsonGeometry
import com.obsatro.online.sdk.common.internal.GeoJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When GeoJsonObject is serialized polymorphically, this serial name is the discriminator value
 * that selects this class.
 */
@Serializable
@SerialName("Feature")
internal class FeatureJsonModel(
    @SerialName("geometry")
    val geometry: GeoJsonGeometry? = null,

    @SerialName("properties")
    @Serializable(with = FeaturePropertiesSerializer::class)
    val properties: FeatureProperties? = null,

    @SerialName("bbox")
    val boundingBox: BoundingBoxJsonModel? = null
) : GeoJsonObject {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is FeatureJsonModel -> false
        geometry != other.geometry -> false
        properties != other.properties -> false
        boundingBox != other.boundingBox -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, using multiplier 31 and counting a null
        // field as 0, so features that are equal get equal hashes.
        var result = geometry?.hashCode() ?: 0
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeatureJsonModel(geometry=$geometry, " +
                "properties=$properties, " +
                "boundingBox=${boundingBox?.toString()})"
    }
}
