/*
 * Identifies a search result by id and source, with an optional position and optional fuel price,
 * EV charging, parking and geometry ids.
 */
package com.obsatro.online.sdk.common.internal

data class SearchResultId(
    val id: String,
    val source: Source,
    val position: Int? = null,
    val fuelPriceId: FuelPriceId? = null,
    val evChargingAvailabilityId: EvChargingAvailabilityId? = null,
    val parkingDetailId: ParkingDetailId? = null,
    val geometryId: GeometryId? = null,
)
