/*
 * Decodes a time zone from JSON through its required ianaId string.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneJsonModel(val ianaId: String) {
    companion object
}
