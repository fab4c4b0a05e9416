/*
 * Decodes a bounding box from two required geo points, reading the JSON keys topLeftPoint and
 * btmRightPoint into topLeft and bottomRight.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BoundingBoxJsonModel(
    @SerialName(value = "topLeftPoint")
    val topLeft: GeoPointJsonModel,
    @SerialName(value = "btmRightPoint")
    val bottomRight: GeoPointJsonModel,
) {
    internal companion object
}
