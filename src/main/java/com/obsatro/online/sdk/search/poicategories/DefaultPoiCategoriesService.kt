/*
 * Runs a POI category search by turning the specification into a native query, passing it to the
 * native layer's tryQuery, and mapping the response into the public PoiCategory list.
 */
package com.obsatro.online.sdk.search.poicategories

import com.obsatro.online.sdk.common.functional.Function1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativePoiCategories
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse

internal class DefaultPoiCategoriesService(
    private val nativePoiCategories: NativePoiCategories
) : PoiCategoriesService {

    override fun poiCategoriesSearch(specification: PoiCategoriesSpecification): Try<List<PoiCategory>> =
        specification.toNativeModel()
            .let(nativePoiCategories::tryQuery)
            .map(ApiModelMapper)

    /**
     * Declared as an object, so every search reuses this one Function1 instance.
     */
    private object ApiModelMapper : Function1<PoiCategoriesResponse, List<PoiCategory>> {
        override fun apply(response: PoiCategoriesResponse): List<PoiCategory> = response.toApiModel()
    }
}
