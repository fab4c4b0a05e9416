/*
 * One piece of an autocomplete suggestion: its id, its kind, its text value, its match positions
 * and the alternative name that matched.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@PublicPreview(byTheEndOf = "2021.06")
@Keep
data class Segment(
        val id: String,
        val type: SegmentType,
        val value: String,
        val matches: List<Match>,
        val matchedAlternativeName: String
) : Serializable
