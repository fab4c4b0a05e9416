package com.obsatro.online.sdk.search.poi.photos

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * This class represents a size of a POI photo.
 *
 * @property width The width of the requested photo size.
 * @property height The height of the requested photo size.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PhotoDimensions(
    val width: Int,
    val height: Int
)
