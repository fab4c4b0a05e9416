/*
 * Holds the optional additional data sources that kotlinx.serialization decodes from JSON.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.Serializable

/**
 * The null defaults let any source key be absent from the JSON.
 */
@Serializable
internal data class AdditionalDataSourcesJsonModel(
    val chargingAvailability: ChargingAvailabilityDataSourceJsonModel? = null,
    val geometry: GeometryDataSourceJsonModel? = null,
    val poiDetails: List<PoiDetailsDataSourceJsonModel>? = null,
)
