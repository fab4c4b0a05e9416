/*
 * Wraps a current type as a bare JSON string. The companion constants name the known values, but
 * any other string still decodes.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CurrentTypeJsonModel(
    val currentType: String,
) {
    companion object {
        val CURRENT_TYPE_DC = CurrentTypeJsonModel("DC")
        val CURRENT_TYPE_AC1 = CurrentTypeJsonModel("AC1")
        val CURRENT_TYPE_AC3 = CurrentTypeJsonModel("AC3")
    }
}
