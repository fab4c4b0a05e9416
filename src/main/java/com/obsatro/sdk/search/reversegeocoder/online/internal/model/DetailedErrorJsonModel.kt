/*
 * Models a JSON error in which code must be present, while a missing message or target decodes as
 * null.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DetailedErrorJsonModel(
    val code: String,
    val message: String? = null,
    val target: String? = null,
)
