/*
 * Carries one feedback event in JSON: its type, the id and position of the result, and a result
 * source that may be null.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.online.sdk.common.internal.FeedbackEventType
import com.obsatro.online.sdk.common.internal.FeedbackSource
import kotlinx.serialization.Serializable

@Serializable
internal data class FeedbackEventJsonModel(
    val type: FeedbackEventType,
    val resultId: String,
    val position: Int,
    val resultSource: FeedbackSource?,
)
