/*
 * Decodes a polygon geometry and keeps its vertices as plain strings.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.online.sdk.common.internal.GeometryJsonModel
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName(value = "POLYGON")
internal data class PolygonGeometryGeometryJsonModel(
    val vertices: List<String>
) : GeometryJsonModel
