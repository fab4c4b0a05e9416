/*
 * Holds the one required charging-availability string and wraps it in an
 * EvChargingStationsAvailabilityQuery on build, with create as a static factory that Java callers
 * can use in place of the constructor.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability

import kotlin.jvm.JvmStatic

class EvChargingStationsAvailabilityQueryBuilder(private val chargingAvailability: String) {

    fun build(): EvChargingStationsAvailabilityQuery {
        return EvChargingStationsAvailabilityQuery(chargingAvailability)
    }

    companion object {
        @JvmStatic
        fun create(chargingAvailability: String): EvChargingStationsAvailabilityQueryBuilder {
            return EvChargingStationsAvailabilityQueryBuilder(chargingAvailability = chargingAvailability)
        }
    }
}
