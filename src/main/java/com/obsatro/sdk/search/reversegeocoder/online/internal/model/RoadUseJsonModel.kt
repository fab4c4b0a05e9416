/*
 * Wraps one road use value as an inline value class, so kotlinx.serialization reads and writes it
 * as a bare JSON string; the companion holds known values.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * JSON model of a road use item of the address
 */
@JvmInline
@Serializable
internal value class RoadUseJsonModel(public val content: String) {
    /**
     * These constants are plain strings, not model instances, so compare them with content.
     */
    public companion object {
        public val terminal: String = "Terminal"
        public val rotary: String = "Rotary"
        public val ramp: String = "Ramp"
        public val arterial: String = "Arterial"
        public val limitedAccess: String = "LimitedAccess"
        public val localStreet: String = "LocalStreet"
    }
}
