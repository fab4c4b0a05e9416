/*
 * Uploads an activity image with the user and activity ids as plain-text parts and the image as a
 * part built from its parsed URI. A null imageFile throws.
 */
package com.obsatro.online.sdk.common.internal

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageCoroutine(
    val owner: ProfileImageUploader,
    val activityId: String,
    val imageFile: String?
) {
    suspend operator fun invoke() = owner.dependencies.api.uploadImage(
        owner.userId().toRequestBody("text/plain".toMediaTypeOrNull()),
        activityId.toRequestBody("text/plain".toMediaTypeOrNull()),
        ProfileImageUploader.createImagePart(owner, Uri.parse(imageFile!!))
    )
}
