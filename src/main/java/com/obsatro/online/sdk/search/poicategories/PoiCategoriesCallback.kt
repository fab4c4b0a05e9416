/*
 * Callback contract for a POI category search: onSuccess receives the category list, and onError
 * receives the SearchException.
 */
package com.obsatro.online.sdk.search.poicategories

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

@Keep
@PublicPreview(byTheEndOf = "2021.06")
interface PoiCategoriesCallback {
    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(poiCategories: List<PoiCategory>)
    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)
}
