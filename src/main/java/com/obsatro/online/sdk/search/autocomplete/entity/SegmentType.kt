/*
 * Lists the kinds a Segment can have: category, brand and plain text.
 */
package com.obsatro.online.sdk.search.autocomplete.entity

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@PublicPreview(byTheEndOf = "2021.06")
@Keep
enum class SegmentType {
    CATEGORY,
    BRAND,
    PLAINTEXT
}
