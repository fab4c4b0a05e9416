/*
 * Runs the charging station search in three steps: it converts the specification to a native
 * query, passes that query to tryQuery on the native availability client, and maps the response
 * with a shared ResponseMapper. The mapper adapts toApiModel to the Function1 interface that
 * Try.map accepts.
 */
package com.obsatro.online.sdk.search.ev

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeEvChargingStationsAvailability
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse

class DefaultChargingStationsService(private val nativeChargingStationsAvailability: NativeEvChargingStationsAvailability) :
    ChargingStationsService {

    override fun chargingStationsSearch(specification: ChargingStationsSpecification): Try<ChargingStations> =
        nativeChargingStationsAvailability.tryQuery(specification.toNativeModel()).map(ResponseMapper.INSTANCE)

    private class ResponseMapper :
        Function1<EvChargingStationsAvailabilityResponse, ChargingStations> {

        override fun apply(source: EvChargingStationsAvailabilityResponse) =
            source.toApiModel()

        companion object {
            // The mapper has no state, so this single instance is reused for every search.
            val INSTANCE = ResponseMapper()
        }

    }
}
