/*
 * Converts between public and data-layer POI types: a specification becomes a query carrying only
 * its language, and a response becomes a list of public PoiCategory trees.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse

/**
 * Recurses into children, so the whole subtree is copied; an empty children list ends the
 * recursion.
 */
internal fun com.obsatro.online.sdk.search.data.poicategories.PoiCategory.toApiModel(): PoiCategory =
    PoiCategory(
        id = this.id,
        name = this.name,
        children = this.children.map { category -> category.toApiModel() },
        synonyms = this.synonyms
    )

internal fun PoiCategoriesSpecification.toNativeModel() = PoiCategoriesQuery(
    this.language
)

internal fun PoiCategoriesResponse.toApiModel() = this.poiCategories.map { category -> category.toApiModel() }
