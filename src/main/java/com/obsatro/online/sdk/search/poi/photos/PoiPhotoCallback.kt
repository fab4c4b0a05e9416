package com.obsatro.online.sdk.search.poi.photos

import android.graphics.Bitmap

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

/**
 * Receives the outcome of a photo request: a bitmap on success, or a SearchException describing
 * the failure.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
interface PoiPhotoCallback {

    /**
     * Called when the photo is received successfully.
     *
     * @param bitmap A [Bitmap] instance returned by the service.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(bitmap: Bitmap)

    /**
     * Called when an erroneous response is received.
     *
     * @param error An exception describing the error.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)
}
