/*
 * Models a polygon geometry as a list of string vertices, tagged "POLYGON" as its type name when
 * serialized polymorphically.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("POLYGON")
internal data class PolygonGeometryGeometryJsonModel(
    val vertices: List<String>,
) {
    companion object
}
