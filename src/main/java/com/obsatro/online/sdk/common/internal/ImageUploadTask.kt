package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user_image.UserImage

/** Deletes [image] (Profile/DeleteImage); once deleted, its name goes out through uploadError. */
suspend fun ImageUploadViewModel.uploadImage(image: Image) {
    loading.postValue(true)

    // A missing name or URL is sent as an empty string.
    val imageName = image.imageName ?: ""
    val imagesUrl = image.imagesUrl ?: ""

    val action = UserImage().apply {
        userId = profileRepository.userId()
        this.imageName = imageName
        url = imagesUrl
    }

    when (val result = profileRepository.execute { profileRepository.dependencies.api.deleteImages(arrayListOf(action)) }) {
        is ApiResult.Success -> {
            val response = result.response
            if (response.statusCode == 200) {
                uploadError.postValue(imageName)
            } else {
                // A non-200 status shows the server's message to the user.
                messages.postValue(response.message)
            }
        }
        is ApiResult.Error -> {
            messages.postValue(result.exception.message)
        }
    }

    loading.postValue(false)
}
