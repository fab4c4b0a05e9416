package com.obsatro.online.sdk.search.poi.photos

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * This enum contains disk caching strategies, used to cache requested POI photos.
 *
 * @property ALL Cache both the original and transformed images.
 * @property DECODED Cache only transformed images (factory for Bitmap).
 * @property NONE Do not cache any images.
 * @property RAW Cache only original image.
 *
 * @see PoiPhotoCacheStrategy
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
enum class DiskCacheStrategy {
    /**
     * NONE is the default both in PoiPhotoCacheStrategy and in the specification builder.
     */
    ALL, RAW, DECODED, NONE
}
