/*
 * Groups optional references to additional data sources, each decoded from its own JSON key into a
 * separate model.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a source missing from the JSON decodes as null instead of
 * failing.
 */
@Serializable
internal data class AdditionalDataSourcesJsonModel(

    @SerialName("chargingAvailability")
    val chargingAvailability: ChargingAvailabilityDataSourceJsonModel? = null,

    @SerialName("geometry")
    val geometry: GeometryDataSourceJsonModel? = null,

    @SerialName("parkingAvailability")
    val parkingAvailability: ParkingAvailabilityDataSourceJsonModel? = null,

    @SerialName("fuelPrice")
    val fuelPrice: FuelPriceDataSourceJsonModel? = null,
)
