/*
 * Serializable autocomplete summary: a required input query plus an optional geo bias that is null
 * when absent.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AutocompleteSummaryJsonModel(
    val inputQuery: String,
    val geoBias: GeoBiasJsonModel? = null,
) {
    internal companion object
}
