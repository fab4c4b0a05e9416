/*
 * Serializable enum of feedback result origins, SERVICE or APP, registered under an explicit
 * serial name.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsatro.sdk.search.online.internal.deserializer.model.FeedbackResultSourceJsonModel")
enum class FeedbackSource {
    SERVICE, APP;
}
