/*
 * Decodes a response object with a summary and a list of results; both keys are required.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeometrySearchResponseJsonModel(
    val summary: SearchRequestSummaryJsonModel,
    val results: List<SearchResultJsonModel>,
)
