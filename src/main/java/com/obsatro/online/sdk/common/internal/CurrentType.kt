/*
 * Inline value class over an Int; its companion defines the values 1 and 2.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
internal value class CurrentType(val type: Int) {
    companion object {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
    }
}
