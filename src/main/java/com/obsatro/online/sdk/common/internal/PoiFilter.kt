package com.obsatro.online.sdk.common.internal

/** What a search result tells of a point of interest: its names. */
data class PoiFilter(val names: Set<String>)
