/*
 * Turns a pair of strings into a flow that emits one result of saving an image through
 * repository.g. When StringsKt.A(pair.first, "http") is false, pair.first and pair.second go
 * straight into a y22 request. Otherwise pair.first is opened as a URL and the response body is
 * decoded into a Bitmap. The Bitmap is written as a quality-100 JPEG in the app's IMAGE directory,
 * and that File goes into an x22 request. The work runs only when the flow is collected.
 */
package com.obsatro.online.sdk.common.internal

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ralronex.lavevent.app.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class nb1(val repository: ImageUploadViewModel) : suspend (Pair<String, String>) -> Flow<Any?> {

    override suspend fun invoke(pair: Pair<String, String>): Flow<Any?> {
        return flow {
            if (!StringsKt.A(pair.first, "http")) {
                val saveImageLocal = repository.g
                emit(saveImageLocal.a(y22(saveImageLocal, pair.second, pair.first, null)))
            } else {
                // Download the image and store it as a JPEG before saving it
                val httpURLConnection = URL(pair.first).openConnection() as HttpURLConnection
                // use closes the input stream after decoding, and finally disconnects the
                // connection whether decoding succeeds or throws.
                val decodeStream = try {
                    httpURLConnection.doInput = true
                    httpURLConnection.connect()
                    val inputStream = httpURLConnection.inputStream
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    httpURLConnection.disconnect()
                }
                val application = MyApplication.getInstance()
                val dir: File = ContextWrapper(application).getDir("IMAGE", 0)
                // The file name comes from Random's default toString, so it holds the class name
                // and identity hash, not a drawn random number.
                val file = File(dir, "${Random()}.jpg")
                val stream = FileOutputStream(file)
                // The stream is closed even if compress or flush throws, which can leave a partial
                // file in the directory.
                try {
                    decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                } finally {
                    stream.close()
                }
                val str = pair.second
                val saveImageLocal = repository.g
                // x22 gets pair.second and the saved File, while the local branch passes
                // pair.second and then pair.first.
                emit(saveImageLocal.a(x22(saveImageLocal, str, file, null)))
            }
        }
    }
}
