/*
 * Receives the outcome of a charging station search: onSuccess with the converted
 * ChargingStations, or onError with a SearchException.
 */
package com.obsatro.online.sdk.search.ev

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

@Keep
@PublicPreview(byTheEndOf = "2021.06")
interface ChargingStationsCallback {

    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(chargingStations: ChargingStations)

    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)

}
