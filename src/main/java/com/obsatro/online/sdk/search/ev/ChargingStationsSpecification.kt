/*
 * Search input naming the station by UUID, which toNativeModel sends as its string form.
 */
package com.obsatro.online.sdk.search.ev

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.util.UUID

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class ChargingStationsSpecification(
    val chargingStationId: UUID
)
