/*
 * Decodes a charging availability source; the JSON must supply id.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingAvailabilityDataSourceJsonModel(
    val id: String,
)
