package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageUploadViewModel(
    private val uploadImageRepository: ProfileImageUploader,
    val profileRepository: ProfileRepository,
    private val prefs: PreferenceDataHelper,
) : ScopedViewModel() {

    /** The stored images changed on the back end: read them again from the stored user. */
    val uploadSuccess = MutableLiveEvent<Unit>()
    /** The name of an image that was deleted. */
    val uploadError = MutableLiveEvent<String>()

    private var pendingUploads = 0

    /** Saves the order of [images] (Profile/Set_Profile_Image_Index), then runs [goNext] on the main thread. */
    fun uploadImages(images: List<Image>, goNext: () -> Unit) {

        // An empty list skips uploading and continues at once.
        if (images.isEmpty()) {
            goNext()
            return
        }

        scope.launch {

            loading.postValue(true)
            try {

                val saveResult = ProfileImageIndexUpdater(images, profileRepository).update()

                // Only status 200 counts as saved.
                if (saveResult.statusCode == 200) {
                    prefs.getUserData()?.let { user ->
                        user.images = ArrayList(images.mapIndexed { index, image -> image.copy(order = index) })
                        prefs.saveUserData(user)
                    }
                    withContext(Dispatchers.Main) { goNext() }
                }
                else
                    messages.postValue(saveResult.message ?: "Image save failed")

            } catch (e: Exception) {
                // Falls back to a generic text when the exception has no message.
                messages.postValue(e.message ?: "Upload failed")
            }
            loading.postValue(false)
        }
    }

    /**
     * Uploads the pictures at [paths] one after another (Profile/UploadImage), the first at
     * [position] and each next one after it; the back end's list then becomes the stored one.
     */
    fun uploadImageBatch(position: Int, paths: List<String>) {

        scope.launch {

            pendingUploads = position
            loading.postValue(true)
            try {
                var uploaded = true
                for (path in paths) {
                    val response = UploadImageCoroutine(uploadImageRepository, pendingUploads.toString(), path)()
                    if (response.statusCode != 200) {
                        messages.postValue(response.message ?: "Upload failed")
                        uploaded = false
                        break
                    }
                    pendingUploads++
                    prefs.getUserData()?.let { user ->
                        user.images = response.data?.listImages ?: user.images
                        prefs.saveUserData(user)
                    }
                }
                // A refused picture keeps the screen open with its message.
                if (uploaded) uploadSuccess.postValue(Unit)
            } catch (e: Exception) {
                messages.postValue(e.message ?: "Upload failed")
            }
            loading.postValue(false)
        }
    }

    /** Deletes [image] on the back end (Profile/DeleteImage). */
    fun removeImage(image: Image) {
        scope.launch { uploadImage(image) }
    }

}
