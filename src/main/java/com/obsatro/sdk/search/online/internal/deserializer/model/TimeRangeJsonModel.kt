/*
 * Pairs a start and an end DateAndTimeJsonModel; decoding fails if either key is missing.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeRangeJsonModel(
    val startTime: DateAndTimeJsonModel,
    val endTime: DateAndTimeJsonModel,
) {
    companion object
}
