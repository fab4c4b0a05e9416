/*
 * Wraps a string as an rf1 value whose toString returns it unchanged.
 */
package com.obsatro.online.sdk.common.internal

data class vu1(override val value: String) : rf1 {
    override fun toString(): String = value
}
