/*
 * Looks up POI categories for a specification and returns the list wrapped in a Try.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.common.functional.Try

interface PoiCategoriesService {

    fun poiCategoriesSearch(
        specification: PoiCategoriesSpecification
    ): Try<List<PoiCategory>>
}
