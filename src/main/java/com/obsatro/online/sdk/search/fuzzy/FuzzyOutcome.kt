/*
 * Pairs a search summary with the matched result details; it implements Serializable so instances
 * can be written with Java object serialization.
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.information.Summary
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class FuzzyOutcome(
        val summary: Summary,
        val fuzzyDetailsList: List<FuzzySearchDetails>
) : Serializable
