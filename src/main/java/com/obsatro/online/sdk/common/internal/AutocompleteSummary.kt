package com.obsatro.online.sdk.common.internal

/**
 * Equality and hashing cover both fields. geoBias is null when only a query is given.
 */
data class AutocompleteSummary(val query: String, val geoBias: GeoBias? = null)
