package com.obsatro.online.sdk.search.poi.photos

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * This class contains POI photo caching strategies.
 *
 * @property diskCacheStrategy The disk caching strategy. See [DiskCacheStrategy] for details.
 * @property enableMemoryCaching Flag indicating whether memory caching should be enabled.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiPhotoCacheStrategy(
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
    val enableMemoryCaching: Boolean = false
) {

    /**
     * These single-argument constructors let Java callers skip one value, which then takes the
     * same default as Kotlin's default arguments.
     */
    constructor(enableMemoryCaching: Boolean) : this(DiskCacheStrategy.NONE, enableMemoryCaching)

    constructor(diskCacheStrategy: DiskCacheStrategy) : this(diskCacheStrategy, false)
}
