/*
 * Sends a profile image upload: the user id and description become plain-text request bodies, the
 * file becomes an image part, and uploadUserImage receives all three, its result returned untyped.
 */
package com.obsatro.online.sdk.common.internal

import android.net.Uri
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Suspend lambda that builds the multipart upload request.
 */
class ImageUploadSuspendLambda(
    private val uploader: ProfileImageUploader,
    private val description: String,
    private val imageFile: File
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val userIdBody = uploader.getUserId().toRequestBody("text/plain".toMediaTypeOrNull())

        val descriptionBody = description.toRequestBody("text/plain".toMediaTypeOrNull())

        // Uri.parse on a bare absolute path gives a Uri with no scheme.
        val uri = Uri.parse(imageFile.absolutePath)
        val filePart = ProfileImageUploader.createImagePart(uploader, uri)

        return uploader.remoteDataSource.apiService.uploadUserImage(
            userIdBody,
            descriptionBody,
            filePart
        )
    }
}
