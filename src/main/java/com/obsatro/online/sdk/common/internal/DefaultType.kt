/*
 * Inline value class over an Int; its companion constant DEFAULT is 0.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
internal value class DefaultType(val type: Int) {
    companion object {
        const val DEFAULT = 0
    }
}
