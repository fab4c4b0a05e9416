/*
 * Public rating of a point of interest; every field is nullable because the converter copies
 * missing source values as null.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Rating(
    val totalRatings: Int?,
    val value: Double?,
    val minValue: Double?,
    val maxValue: Double?
) : Serializable
