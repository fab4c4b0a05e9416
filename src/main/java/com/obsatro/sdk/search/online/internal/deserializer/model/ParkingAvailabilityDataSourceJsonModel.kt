/*
 * Decodes a parking data source whose only field, id, is required.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ParkingAvailabilityDataSourceJsonModel(
    val id: String,
)
