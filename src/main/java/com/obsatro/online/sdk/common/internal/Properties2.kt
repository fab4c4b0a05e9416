/*
 * Wraps a JSON string; toString prints it under the name Properties.
 */
package com.obsatro.online.sdk.common.internal

data class Properties2(
    val json       : String,
) {
    override fun toString(): String = "Properties(json=$json)"
}
