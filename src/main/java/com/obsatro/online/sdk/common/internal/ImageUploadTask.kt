/*
 * Uploads one user image by name and URL through profileRepository. A loading flag is set before
 * the request and cleared after it. A result with statusCode 200 posts the image name to
 * uploadError. Any other status, and any ApiResult.Error, post a message instead. Null name or URL
 * values are sent as empty strings.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.UserResponse

suspend fun ImageUploadViewModel.uploadImage(image: Image) {
    loading.update(true)

    val imageName = image.imageName ?: ""
    val imagesUrl = image.imagesUrl ?: ""

    val action = UploadUserImageAction(
        session = profileRepository,
        imageName = imageName,
        imageUrl = imagesUrl
    )

    when (val result = profileRepository.execute(action)) {
        is ApiResult.Success -> {
            // The cast assumes a successful upload always carries a UserResponse.
            val response = result.response as UserResponse
            if (response.statusCode == 200) {
                uploadError.update(imageName)
            } else {
                messages.update(response.message)
            }
        }
        is ApiResult.Error -> {
            messages.update(result.exception.message)
        }
    }

    loading.update(false)
}
