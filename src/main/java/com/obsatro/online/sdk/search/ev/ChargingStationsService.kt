/*
 * Searches charging station availability and returns the converted ChargingStations wrapped in a
 * Try.
 */
package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.common.functional.Try

interface ChargingStationsService {
    fun chargingStationsSearch(specification: ChargingStationsSpecification): Try<ChargingStations>
}
