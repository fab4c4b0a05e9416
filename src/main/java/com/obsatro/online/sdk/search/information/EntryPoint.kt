package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.LatLng
import java.io.Serializable

/**
 * Defines the type and coordinates of POI or address.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class EntryPoint(
    /**
     * Type of the entry point
     */
    val type: EntryType,

    /**
     * Entry point position
     */
    val position: LatLng
) : Serializable
