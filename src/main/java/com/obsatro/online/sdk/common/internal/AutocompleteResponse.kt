/*
 * Holds an autocomplete reply: one summary plus results, which default to an empty list.
 */
package com.obsatro.online.sdk.common.internal

data class AutocompleteResponse(
    val summary: AutocompleteSummary,
    val results: List<AutocompleteResult> = emptyList()
)
