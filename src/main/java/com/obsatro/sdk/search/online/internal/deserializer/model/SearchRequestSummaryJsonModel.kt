/*
 * Decodes a search response's summary block with kotlinx.serialization; geoBias is the only field
 * the JSON may omit, and it defaults to null.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchRequestSummaryJsonModel(
    val query: String,
    val queryType: String,
    val queryTime: Int,
    val numResults: Int,
    val totalResults: Int,
    val fuzzyLevel: Int,
    val geoBias: GeoPointJsonModel? = null,
)
