/*
 * Holds a request summary that kotlinx.serialization decodes from JSON, with each property bound
 * to its JSON key through SerialName.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model.poidetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails if any of the seven keys is missing.
 */
@Serializable
internal data class PoiDetailsRequestSummaryJsonModel(
    @SerialName("query") val query: String,
    @SerialName("queryType") val queryType: String,
    @SerialName("queryTime") val queryTyime: Int,
    @SerialName("numResults") val numResults: Int,
    @SerialName("offset") val offset: Int,
    @SerialName("totalResults") val totalResults: Int,
    @SerialName("fuzzyLevel") val fuzzyLevel: Int,
)
