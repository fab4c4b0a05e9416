/*
 * Deserializable search error carrying text, nested details, and an HTTP status that stays null
 * when the input omits it.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchErrorJsonModel(
    val errorText: String,
    val detailedError: DetailedErrorJsonModel,
    val httpStatusCode: Int? = null,
)
