/*
 * Holds one decoded POI categories response; its JSON key "poiCategories" fills the categories
 * list.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PoiCategoriesSearchResponseJsonModel(
    @SerialName("poiCategories")
    val categories: List<PoiCategoryJsonModel>,
)
