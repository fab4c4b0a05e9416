/*
 * Describes one decoded POI category, which refers to its child categories by id in
 * childCategoryIds rather than nesting them.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiCategoryJsonModel(
    val id: Long,
    val name: String,
    val childCategoryIds: List<Long>,
    val synonyms: List<String>,
)
