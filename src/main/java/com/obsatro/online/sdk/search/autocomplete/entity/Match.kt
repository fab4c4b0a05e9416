/*
 * Holds the position of a match as an offset and a length, stored as given without any range
 * checks.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@PublicPreview(byTheEndOf = "2021.06")
@Keep
data class Match(
        val offset: Int,
        val length: Int
) : Serializable
