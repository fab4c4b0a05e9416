/*
 * Top-level autocomplete response: the JSON "context" object is required and read into summary,
 * while a missing results key gives null.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("UndocumentedPublicProperty")
internal data class AutocompleteSearchResponseJsonModel(
    @SerialName("context")
    val summary: AutocompleteSummaryJsonModel,
    val results: List<AutocompleteResultsJsonModel>? = null,
)
