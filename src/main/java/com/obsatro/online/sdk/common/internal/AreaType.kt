/*
 * Wraps a single Int in an inline value class with an empty companion.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
value class AreaType(private val value: Int) {
    companion object
}
