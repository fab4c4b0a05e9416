/*
 * Input for a POI category search; its language is passed to the native query unchanged, even when
 * null.
 */
package com.obsatro.online.sdk.search.poicategories

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiCategoriesSpecification @JvmOverloads constructor(
    val language: String? = null
)
