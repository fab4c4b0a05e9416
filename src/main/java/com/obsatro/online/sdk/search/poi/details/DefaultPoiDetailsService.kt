/*
 * Runs POI details queries against NativePoiDetails and turns each native response into the public
 * PoiDetails model through one shared converter instance.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativePoiDetails
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsResponse

internal class DefaultPoiDetailsService(private val nativePoiDetails: NativePoiDetails) : PoiDetailsService {

    private class PoiDetailsResponseConverter : Function1<PoiDetailsResponse, PoiDetails?> {

        override fun apply(response: PoiDetailsResponse): PoiDetails? = response.toApiModel()

        companion object {

            val instance = PoiDetailsResponseConverter()
        }
    }

    /**
     * A null specification throws NullPointerException at !! before the native query runs;
     * otherwise the native Try is mapped with the converter.
     */
    override fun poiDetailsSearch(specification: PoiDetailsSpecification?): Try<PoiDetails?> =
        nativePoiDetails.tryQuery(specification!!.toNativeModel()).map(PoiDetailsResponseConverter.instance)
}
