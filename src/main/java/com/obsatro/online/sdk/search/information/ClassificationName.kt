package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * Contains category name and locale
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class ClassificationName(
    /**
     * POI classification for the associated locale
     */
    val name: String,

    /**
     * Locale for which the POI classification is considered
     */
    val locale: String
) : Serializable
