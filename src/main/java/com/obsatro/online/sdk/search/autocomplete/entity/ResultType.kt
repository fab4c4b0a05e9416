/*
 * Lists the two result kinds, category and brand.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@PublicPreview(byTheEndOf = "2021.06")
@Keep
enum class ResultType {
    CATEGORY,
    BRAND
}
