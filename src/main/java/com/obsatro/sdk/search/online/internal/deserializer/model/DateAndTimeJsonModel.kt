/*
 * Deserialized date and time; only date may be missing from the JSON.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DateAndTimeJsonModel(
    val date: String? = null,
    val hour: Int,
    @SerialName("minute") val minutes: Int
)
