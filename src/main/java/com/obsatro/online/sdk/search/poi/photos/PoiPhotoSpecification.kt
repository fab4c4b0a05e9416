package com.obsatro.online.sdk.search.poi.photos

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

import java.util.UUID

/**
 * This class specifies characteristics of the requested photo.
 *
 * @property id The unique identifier of the requested POI photo.
 * @property photoDimensions Requested photo resolution. See [PhotoDimensions] for details.
 *
 * @see PhotoDimensions
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
class PoiPhotoSpecification(
    val id: UUID,
    val photoDimensions: PhotoDimensions?,
    val poiPhotoCacheStrategy: PoiPhotoCacheStrategy
) {

    /**
     * A builder used to create a [PoiPhotoSpecification] instance.
     *
     * @param id The unique identifier of the requested POI photo.
     */
    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    class Builder(private val id: UUID) {

        /**
         * Null means the request carries neither width nor height.
         */
        private var photoDimensions: PhotoDimensions? = null

        /**
         * Defaults to no disk caching with the memory flag off, matching PoiPhotoCacheStrategy's
         * own defaults.
         */
        private var poiPhotoCacheStrategy: PoiPhotoCacheStrategy =
            PoiPhotoCacheStrategy(DiskCacheStrategy.NONE, false)

        /**
         * Adds dimensions about the requested photo size. See [PhotoDimensions] for details.
         *
         * @param photoDimensions The dimensions of the requested photo.
         */
        fun photoDimensions(photoDimensions: PhotoDimensions): Builder {
            // A later call replaces earlier dimensions; the builder offers no way to clear them
            // back to null.
            this.photoDimensions = photoDimensions
            return this
        }

        /**
         * Adds a [PoiPhotoCacheStrategy] object to define caching strategies used by
         * [PoiPhotosService.poiPhotoDownload].
         *
         * @param poiPhotoCacheStrategy - Defines strategies used for caching.
         */
        fun poiPhotoCacheStrategy(poiPhotoCacheStrategy: PoiPhotoCacheStrategy): Builder {
            // A later call replaces the earlier strategy entirely.
            this.poiPhotoCacheStrategy = poiPhotoCacheStrategy
            return this
        }

        /**
         * Creates a new [PoiPhotoSpecification] instance.
         */
        fun build() =
            PoiPhotoSpecification(
                id,
                photoDimensions,
                poiPhotoCacheStrategy
            )
    }
}
