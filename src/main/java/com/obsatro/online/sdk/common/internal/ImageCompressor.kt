/*
 * Reads only the picture's bounds, doubles a sample size until both sides fit within 1280 pixels,
 * decodes at that size and writes a quality-80 JPEG to the cache.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

/** Makes a picture small enough to upload: at most 1280 pixels a side, as a JPEG. */
object ImageCompressor {

    private const val MAX_SIDE = 1280

    @Throws(IOException::class)
    fun compress(context: Context, path: String): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // For a 5000×3000 picture, 5000/2 is still too wide, and 5000/4 gives 1250, so the sample
        // is 4.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Not a picture: $path")
        // The name comes from the source file, so compressing the same path again overwrites the
        // earlier output.
        val file = File(context.cacheDir, "compressed_${File(path).nameWithoutExtension}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }
}
