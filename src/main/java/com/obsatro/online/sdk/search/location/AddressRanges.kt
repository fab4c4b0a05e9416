/*
 * Immutable, serializable value holding left and right range strings for a street segment, plus
 * optional start and end coordinates.
 */
package com.obsatro.online.sdk.search.location

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.LatLng
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class AddressRanges(
    val rangeLeft: String,
    val rangeRight: String,
    val streetSegmentStart: LatLng?,
    val streetSegmentEnd: LatLng?
) : Serializable
