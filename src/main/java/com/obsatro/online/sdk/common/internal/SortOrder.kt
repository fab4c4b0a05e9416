/*
 * Inline wrapper of an integer sort code. Ascending and descending are raw constants, while the
 * route search orders are predefined instances.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
value class SortOrder(val sortBy: Int) {

    override fun toString(): String {
        return "SortOrder(sortBy=$sortBy)"
    }

    companion object {
        const val ASCENDING = 1

        const val DESCENDING = 2

        /** The orders of a search along a route. */
        val DEFAULT = SortOrder(0)
        val SHORTEST_DETOUR = SortOrder(3)
        val DETOUR_OFFSET = SortOrder(4)
        val DETOUR_DISTANCE = SortOrder(5)
    }
}
