/*
 * Callback contract for a POI details search: onSuccess gets a non-null PoiDetails, while onError
 * gets a SearchException.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

@Keep
@PublicPreview(byTheEndOf = "2021.06")
interface PoiDetailsCallback {


    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(poiDetails: PoiDetails)

    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)
}
