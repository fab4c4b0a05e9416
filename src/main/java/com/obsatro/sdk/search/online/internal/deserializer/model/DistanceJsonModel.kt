/*
 * Deserialized distance; the valueInMeters field is required because it has no default.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DistanceJsonModel(
    val valueInMeters: Double
)
