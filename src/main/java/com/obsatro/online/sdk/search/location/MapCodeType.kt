/*
 * Closed set of three kinds a MapCode can carry in its type field.
 */
package com.obsatro.online.sdk.search.location

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
enum class MapCodeType {
    LOCAL,
    INTERNATIONAL,
    ALTERNATIVE
}
