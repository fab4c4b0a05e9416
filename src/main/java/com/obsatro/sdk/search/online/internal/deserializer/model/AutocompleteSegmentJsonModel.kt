/*
 * Models one segment of an autocomplete result: type and value must be present in the JSON, while
 * id and matchedAlternativeName default to null.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("UndocumentedPublicProperty")
internal data class AutocompleteSegmentJsonModel(
    val type: String,
    val value: String,
    val id: String? = null,
    val matchedAlternativeName: String? = null,
)
