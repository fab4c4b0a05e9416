/*
 * Deserializable search summary whose two counts are read from the JSON keys queryTime and
 * numResults through SerialName mappings.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SummaryJsonModel(
    @SerialName("queryTime")
    val queryTimeInMillis: Int,
    @SerialName("numResults")
    val numberOfResults: Int,
)
