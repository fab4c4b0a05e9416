/*
 * Wraps the opening-hours mode; as a value class it decodes from a bare JSON string.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class OpeningHoursModeJsonModel(val content: String) {
    companion object {
        /**
         * Any other string still decodes, unchanged.
         */
        const val NEXT_SEVEN_DAYS = "nextSevenDays"
    }
}
