/*
 * Maps a point-of-interest details response into the public serializable models, and turns a
 * public specification into a search query. The response converter hands each nested part to its
 * own toApiModel, and optional source fields become nullable properties.
 */
package com.obsatro.online.sdk.search.poi.details

import com.obsatro.online.sdk.common.internal.DateFormats
import com.obsatro.online.sdk.search.data.poidetails.Media
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsQuery
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsQueryBuilder
import com.obsatro.online.sdk.search.data.poidetails.PoiDetailsResponse
import java.util.UUID

/**
 * Returns null when the response has no result; the id is read from the outer response, while the
 * other fields come from the result.
 */
internal fun PoiDetailsResponse.toApiModel(): PoiDetails? =
    result.transform { it?.run {
        PoiDetails(
            id = this@toApiModel.id.get(),
            rating = rating.orNull()?.toApiModel(),
            priceRange = priceRange.orNull()?.toApiModel(),
            socialMedias = socialMedia.map { it.toApiModel() },
            photos = photos.map { it.toApiModel() },
            reviews = reviews.map { it.toApiModel() }
        )
    }
    }.orNull()

/**
 * Only poiId goes into the query; the builder is given no other options.
 */
internal fun PoiDetailsSpecification.toNativeModel(): PoiDetailsQuery {
    return PoiDetailsQueryBuilder.create(poiId).build()
}

internal fun com.obsatro.online.sdk.search.data.poidetails.Rating.toApiModel() = Rating(
    totalRatings = totalRatings.orNull(),
    value = value.orNull(),
    minValue = minValue.orNull(),
    maxValue = maxValue.orNull()
)

internal fun com.obsatro.online.sdk.search.data.poidetails.PriceRange.toApiModel() = PriceRange(
    value = value.orNull(),
    label = label.orNull(),
    minValue = minValue.orNull(),
    maxValue = maxValue.orNull()
)

internal fun Media.toApiModel() = SocialMedia(
    name = name.orNull(),
    url = url.orNull()
)

/**
 * UUID.fromString throws IllegalArgumentException when the photo id is not in UUID form.
 */
internal fun com.obsatro.online.sdk.search.data.poidetails.Photo.toApiModel() = com.obsatro.online.sdk.search.poi.details.Photo(
    id = UUID.fromString(id.get())
)

/**
 * A missing date gives null; a present one is parsed with the default date format.
 */
internal fun com.obsatro.online.sdk.search.data.poidetails.Review.toApiModel() = com.obsatro.online.sdk.search.poi.details.Review(
    text = text.orNull(),
    date = date.transform { it?.let { DateFormats.DEFAULT.parser().parse(it) } }.orNull()
)
