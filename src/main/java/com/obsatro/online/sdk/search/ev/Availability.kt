/*
 * Holds per-status connector counts for a charging station, built from the native availability by
 * NativeAvailability.toApiModel.
 */
package com.obsatro.online.sdk.search.ev

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Availability(
    val available: Int,
    val occupied: Int,
    val reserved: Int,
    val unknown: Int,
    val outOfService: Int
) : Serializable
