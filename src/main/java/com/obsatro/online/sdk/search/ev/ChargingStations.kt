/*
 * Search result pairing the UUID parsed from the response's chargingAvailability string with its
 * connectors, which are empty when the response has none.
 */
package com.obsatro.online.sdk.search.ev

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable
import java.util.UUID

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class ChargingStations(
    val chargingAvailability: UUID,
    val connectors: List<Connector>
) : Serializable
