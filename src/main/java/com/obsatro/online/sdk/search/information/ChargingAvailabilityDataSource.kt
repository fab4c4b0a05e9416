package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * Refers to charging availability data.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class ChargingAvailabilityDataSource(
    /**
     * The identifier of the charging availability data source.
     */
    val id: String
) : Serializable
