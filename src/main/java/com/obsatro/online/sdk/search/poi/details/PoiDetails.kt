/*
 * Serializable POI details: an id, an optional rating and price range, and three lists.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiDetails(
    val id: String,
    val rating: Rating?,
    val priceRange: PriceRange?,
    val socialMedias: List<SocialMedia> = emptyList(),
    val photos: List<Photo> = emptyList(),
    val reviews: List<Review> = emptyList()
) : Serializable
