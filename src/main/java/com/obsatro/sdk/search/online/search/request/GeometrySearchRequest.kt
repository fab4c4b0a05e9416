package com.obsatro.sdk.search.online.search.request

import com.obsatro.online.sdk.common.internal.GeometryJsonModel
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Geometry search request object, necessary in order to make geometry search request body.
 */
@Serializable
internal data class GeometrySearchRequest(
    @SerialName("geometryList")
    val geometries: List<@Polymorphic GeometryJsonModel>,
) {
    /**
     * An empty companion still lets extension functions be declared on it, called through the
     * class name.
     */
    companion object
}
