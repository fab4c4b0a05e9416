/*
 * Extension functions that map between the public ev models and the native query and response
 * types. A specification becomes a query carrying the station UUID as a string, and a response
 * maps back through nested converters for connectors and their availability.
 */
package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeAvailability
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeConnector
import java.util.UUID

/**
 * UUID.fromString throws IllegalArgumentException if chargingAvailability is not a valid UUID, and
 * null connectors become an empty list.
 */
fun EvChargingStationsAvailabilityResponse.toApiModel() =
    ChargingStations(
        UUID.fromString(this.chargingAvailability),
        this.connectors?.map { it.toApiModel() } ?: ArrayList()
    )

fun ChargingStationsSpecification.toNativeModel() =
    EvChargingStationsAvailabilityQuery(
        chargingStationId.toString()
    )

fun NativeConnector.toApiModel() = Connector(this.type, this.total, this.availability.toApiModel())

fun NativeAvailability.toApiModel() =
    Availability(this.available, this.occupied, this.reserved, this.unknown, this.outOfService)
