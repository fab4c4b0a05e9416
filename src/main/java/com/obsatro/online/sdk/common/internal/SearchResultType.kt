package com.obsatro.online.sdk.common.internal

import kotlin.jvm.JvmInline

/**
 * List of possible type of the returned results.
 */
@JvmInline
value class SearchResultType(val type: Int) {
    /**
     * These are the known values; the wrapper itself accepts any Int.
     */
    companion object {
        const val TYPE_1: Int = 1

        const val TYPE_2: Int = 2

        const val TYPE_3: Int = 3

        const val TYPE_4: Int = 4

        /** The kinds of result that a search may be limited to. */
        val POI = SearchResultType(TYPE_1)
        val POIS = POI
        val LOCATIONS = SearchResultType(TYPE_2)
        val POINT_ADDRESSES = SearchResultType(TYPE_3)
        val STREETS = SearchResultType(TYPE_4)
        val CROSS_STREETS = SearchResultType(5)
    }
}
