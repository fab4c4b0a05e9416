/*
 * Records the input text that was searched and an optional position bias. positionBias is
 * nullable, so code that reads it must handle a summary without one.
 */
package com.obsatro.online.sdk.search.autocomplete.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.LatLngBias
import java.io.Serializable

@PublicPreview(byTheEndOf = "2021.06")
@Keep
data class InputSummary(
        val input: String,
        val positionBias: LatLngBias?
) : Serializable
