package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.BoundingBox
import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.search.information.AdditionalDataSources
import com.obsatro.online.sdk.search.information.EntryPoint
import com.obsatro.online.sdk.search.information.Poi
import com.obsatro.online.sdk.search.location.Address
import com.obsatro.online.sdk.search.location.AddressRanges
import com.obsatro.online.sdk.search.location.MapCode
import java.io.Serializable

/**
 * Class is a wrapper for details part of fuzzy level detailed search response
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class FuzzySearchDetails(
        val type: String,
        val id: String,
        val score: Double,
        val address: Address?,
        val position: LatLng,
        val viewport: BoundingBox?,
        val distance: Double,
        val info: String,
        val entityType: String,
        val poi: Poi?,
        val boundingBox: BoundingBox?,
        val entryPoints: List<EntryPoint>,
        val addressRanges: AddressRanges?,
        val additionalDataSources: AdditionalDataSources?,
        val mapCodes: List<MapCode>
) : Serializable
