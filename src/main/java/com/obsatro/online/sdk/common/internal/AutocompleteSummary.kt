/*
 * Holds an autocomplete query text with an optional geo bias, which defaults to null.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.online.sdk.search.data.autocomplete.response.GeoBias

data class AutocompleteSummary(val query: String, val geoBias: GeoBias? = null)
