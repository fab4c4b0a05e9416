/*
 * Decodes a coordinate pair from the JSON keys lat and lon into latitude and longitude as Doubles.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GeoPointJsonModel(
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
)
