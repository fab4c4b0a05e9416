/*
 * Inline value-class wrapper around an Int; the companion's defaultValue constant is 1.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
value class IntConstant(val value: Int) {
    companion object {
        const val defaultValue: Int = 1
    }
}
