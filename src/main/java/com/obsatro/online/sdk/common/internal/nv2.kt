/*
 * Builds the log text for a failed search from `so1`'s `a`.
 */
package com.obsatro.online.sdk.common.internal

class nv2(val a: so1) : () -> String {
    override fun invoke(): String {
        return "Search failed: " + a.a
    }
}
