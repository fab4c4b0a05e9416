package com.obsatro.online.sdk.common.internal

import android.content.Context

/** GalleryPictures under its short names, as UploadIdActivity calls it: yk0.a.a(context). */
typealias yk0 = GalleryPictures

val GalleryPictures.Companion.a get() = this

fun GalleryPictures.Companion.a(context: Context) = loadGalleryPictures(context)
