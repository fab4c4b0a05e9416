/*
 * Decodes a JSON time with a required hour and minute and an optional date.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeJsonModel(
    val date: String? = null,
    val hour: Int,
    @SerialName("minute")
    val minutes: Int,
) {
    companion object
}
