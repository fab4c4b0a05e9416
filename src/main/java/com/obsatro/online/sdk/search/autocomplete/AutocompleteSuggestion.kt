/*
 * Result of one autocomplete query, pairing a summary of the searched input with the list of
 * segments found for it. Being Serializable, it can be stored or passed on as a whole.
 */
package com.obsatro.online.sdk.search.autocomplete

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.autocomplete.entity.Segment
import com.obsatro.online.sdk.search.autocomplete.information.InputSummary
import java.io.Serializable

@PublicPreview(byTheEndOf = "2021.06")
@Keep
data class AutocompleteSuggestion(val summary: InputSummary,
                                  val segments: List<Segment>
) : Serializable
