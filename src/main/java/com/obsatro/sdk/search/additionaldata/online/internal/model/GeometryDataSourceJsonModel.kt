/*
 * Serializable wrapper holding only the string id of a geometry data source.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeometryDataSourceJsonModel(
    val id: String,
) {
    companion object
}
