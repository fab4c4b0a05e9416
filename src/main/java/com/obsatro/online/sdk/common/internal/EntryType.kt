/*
 * Inline Int wrapper for entry types; DEFAULT_TYPE stays a plain Int.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
value class EntryType(val type: Int) {
    companion object {

        const val DEFAULT_TYPE: Int = 1
    }
}
