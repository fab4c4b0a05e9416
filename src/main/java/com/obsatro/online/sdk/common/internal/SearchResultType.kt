package com.obsatro.online.sdk.common.internal

import kotlin.jvm.JvmInline

/**
 * List of possible type of the returned results.
 */
@JvmInline
internal value class SearchResultType(val type: Int) {
    /**
     * These are the known values; the wrapper itself accepts any Int.
     */
    companion object {
        const val TYPE_1: Int = 1

        const val TYPE_2: Int = 2

        const val TYPE_3: Int = 3

        const val TYPE_4: Int = 4
    }
}
