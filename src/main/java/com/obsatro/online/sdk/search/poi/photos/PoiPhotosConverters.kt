package com.obsatro.online.sdk.search.poi.photos

import com.bumptech.glide.load.engine.DiskCacheStrategy as GlideDiskCacheStrategy

/**
 * Maps the SDK disk cache enum onto Glide's DiskCacheStrategy: RAW becomes DATA and DECODED
 * becomes RESOURCE, while ALL and NONE keep their names.
 */
internal fun DiskCacheStrategy.toGlideModel(): GlideDiskCacheStrategy =
    when (this) {
        DiskCacheStrategy.ALL -> GlideDiskCacheStrategy.ALL
        DiskCacheStrategy.RAW -> GlideDiskCacheStrategy.DATA
        DiskCacheStrategy.DECODED -> GlideDiskCacheStrategy.RESOURCE
        DiskCacheStrategy.NONE -> GlideDiskCacheStrategy.NONE
    }
