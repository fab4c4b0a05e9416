/*
 * Decoded opening hours: a mode and its time ranges, both required in the JSON.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OpeningHoursJsonModel(
    val mode: OpeningHoursModeJsonModel,
    val timeRanges: List<TimeRangeJsonModel>,
)
