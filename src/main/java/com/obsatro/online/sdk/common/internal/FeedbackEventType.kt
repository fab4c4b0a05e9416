/*
 * Two feedback event kinds, serialized by constant name under the explicit serial name given on
 * the type.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsatro.sdk.search.online.internal.deserializer.model.FeedbackEventTypeJsonModel")
enum class FeedbackEventType {
    SELECTED, ACCEPTED
}
