package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * Category information for considered Poi.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Category(
    /**
     * POI category id
     */
    val id: Long
) : Serializable
