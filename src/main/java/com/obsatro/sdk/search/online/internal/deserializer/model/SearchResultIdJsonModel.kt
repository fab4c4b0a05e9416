/*
 * Decodes a search result's identifier block with kotlinx.serialization, mapping three
 * DataSourceId JSON keys onto shorter property names.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
internal data class SearchResultIdJsonModel(
    val id: String,
    @SerialName("source")
    val source: SourceJsonModel,
    @SerialName("fuelPriceDataSourceId")
    val fuelPriceId: String,
    @SerialName("evConnectorAvailabilityDataSourceId")
    val evConnectorAvailabilityId: String,
    @SerialName("parkingAvailabilityDataSourceId")
    val parkingInformationId: String,
    val geometryDataSourceId: String,
)
