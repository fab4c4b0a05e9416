package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * Contains additional data sources.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class AdditionalDataSources(
    /**
     * Represents geometry data.
     */
    val geometryDataSource: GeometryDataSource?,

    /**
     * Refers to charging availability data.
     */
    val chargingAvailabilityDataSource: ChargingAvailabilityDataSource?,

    /**
     * Represents result details data.
     */
    val poiDetailsDataSources: List<PoiDetailsDataSource> = listOf()
) : Serializable
