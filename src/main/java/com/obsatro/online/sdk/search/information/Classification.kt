package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * POI classification
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Classification(
    /**
     * Classification Code
     */
    val code: String,

    /**
     * List of category names and locale for the associated classification
     */
    val names: List<ClassificationName>
) : Serializable
