package com.obsatro.online.sdk.search.poi.photos

import android.graphics.Bitmap

import com.obsatro.online.sdk.common.functional.Try

/**
 * Blocking: the shown implementation returns only after the network call and decode finish.
 */
interface PoiPhotosService {

    /**
     * Performs a POI photo download; the result is returned as a [Try] of [Bitmap].
     *
     * @param specification - specifies characteristics of the requested POI photo
     */
    fun poiPhotoDownload(specification: PoiPhotoSpecification): Try<Bitmap>

}
