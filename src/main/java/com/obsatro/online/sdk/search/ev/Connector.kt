/*
 * One connector type at a station, with its total count and a per-status Availability breakdown.
 */
package com.obsatro.online.sdk.search.ev

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Connector(
    val type: String,
    val total: Int,
    val availability: Availability
) : Serializable
