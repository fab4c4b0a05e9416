package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Where the picture that a URI names lies on this device. */
object FileUtils {

    /**
     * A plain path or file:// URI gives its path; a content:// URI gives the media store's file, or
     * else a copy of its bytes in the cache.
     */
    fun getRealPathFromURI_API19(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path!!
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && it.moveToFirst() && it.getString(column) != null) return it.getString(column)
        }
        val copy = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }
}
