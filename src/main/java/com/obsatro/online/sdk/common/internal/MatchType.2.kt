package com.obsatro.online.sdk.common.internal

/**
 * Wraps the Int without a separate object wherever a non-null MatchType is used.
 */
@JvmInline
value class MatchType(val type: Int) {
    companion object {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
    }
}
