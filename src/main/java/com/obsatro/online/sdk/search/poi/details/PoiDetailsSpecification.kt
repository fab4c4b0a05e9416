/*
 * Names the point of interest whose details are requested, by its id.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiDetailsSpecification(val poiId: String)
