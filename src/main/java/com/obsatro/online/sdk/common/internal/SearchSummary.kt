/*
 * Describes a search: its text, optional bias point and optional duration.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.time.Duration

data class SearchSummary(
    val query: String = "",
    val geoBias: GeoPoint? = null,
    val queryTime: Duration? = null
)
