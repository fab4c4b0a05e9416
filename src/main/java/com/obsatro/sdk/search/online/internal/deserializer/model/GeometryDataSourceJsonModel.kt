/*
 * Decodes a JSON object whose only field is a required id string.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeometryDataSourceJsonModel(
    val id: String,
)
