/*
 * Serializable search error with message text, a nested detailed error, and an HTTP status code
 * that defaults to null when missing from input.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchErrorJsonModel(
    val errorText: String,
    val detailedError: DetailedErrorJsonModel,
    val httpStatusCode: Int? = null,
)
