/*
 * Circle geometry, tagged CIRCLE when decoded polymorphically as CircleGeometryJsonModel, with its
 * position kept as a raw string.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.online.sdk.common.internal.CircleGeometryJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CIRCLE")
@Serializable
internal data class CircleGeometryGeometryJsonModel(
    val position: String,

    @SerialName("radius")
    val radiusInMeters: Int
) : CircleGeometryJsonModel
