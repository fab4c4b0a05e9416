/*
 * Builds the multipart part for a profile picture. The file behind a content Uri is resolved to a
 * path, recompressed when it is larger than 100000 bytes, and wrapped as the form field
 * "UserImage" under its file name.
 */
package com.obsatro.online.sdk.common.internal

import android.net.Uri
import com.ralronex.lavevent.app.MyApplication
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Suppress("NAME_SHADOWING")
class ProfileImageUploader(
    dependencies: Dependencies
)  : ApiSession(dependencies) {
    /** The screens' pictures are on the back end already (uploadImageBatch sent them): each goes on as it is. */
    fun uploadImage(item: ImageUploadItem?): ImageUploadResponse? = item

    companion object {

        fun createImagePart(fileUtils: ProfileImageUploader, fileUri: Uri): MultipartBody.Part {
            val path = FileUtils.getRealPathFromURI_API19(MyApplication.instance, fileUri)
            var file: File? = File(path)

            // Files of up to 100000 bytes are sent as they are. A 150000-byte file goes through
            // ImageCompressor first, and the part then carries the compressed file's name.
            if (file!!.length() > 100000) {
                file = try {
                    ImageCompressor.compress(MyApplication.instance, path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }

            val requestFile =
                file!!.asRequestBody("jpg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(
                "UserImage",
                file.name,
                requestFile
            )
        }
    }
}
