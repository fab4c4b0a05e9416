/*
 * Models one autocomplete result as its segments; an absent segments key gives null, not an empty
 * list.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("UndocumentedPublicProperty")
internal data class AutocompleteResultsJsonModel(
    val segments: List<AutocompleteSegmentJsonModel>? = null,
)
