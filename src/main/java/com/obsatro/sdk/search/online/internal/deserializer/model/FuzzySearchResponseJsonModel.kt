/*
 * Top-level fuzzy search reply: a request summary plus the list of results in JSON order.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FuzzySearchResponseJsonModel(
    val summary: SearchRequestSummaryJsonModel,
    val results: List<SearchResultJsonModel>
) {
    internal companion object FuzzySearchResponseCompanion
}
