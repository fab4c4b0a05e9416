/*
 * Error detail whose code, message and target fields all default to null when absent.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DetailedErrorJsonModel(
    val code: String? = null,
    val message: String? = null,
    val target: String? = null
)
