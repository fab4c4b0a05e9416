/*
 * View model for uploading and saving profile images. uploadImages uploads each item in turn,
 * saves the results, and on success moves the profile step on and calls the caller's continuation
 * on the main thread. Failures of any step reach observers as a String through uploadError. Every
 * network path runs inside the view model's coroutine scope.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageUploadViewModel(
    val uploadImageRepository: ProfileImageUploader,
    val profileRepository: ProfileRepository,
    val prefs: PreferenceDataHelper,
) : ScopedViewModel() {

    val uploadSuccess = EventQueue<Void>()
    val uploadError = EventQueue<String>()

    /**
     * Set by updateImages to the position it was given.
     */
    var pendingUploads = 0
    /**
     * Refers to the inherited loading object under a second name.
     */
    val uploading = loading

    fun uploadImages(images: List<ImageUploadItem?>, goNext: () -> Unit) {

        // An empty list calls goNext synchronously on the caller's thread, without launching a
        // coroutine.
        if (images.isEmpty()) {
            goNext()
            return
        }

        scope.launch {

            try {

                val finalList = ArrayList<ImageUploadResponse?>()

                // Uploads run one at a time in list order. The first exception stops the rest and
                // skips saving.
                for (item in images) {
                    finalList.add(uploadImageRepository.uploadImage(item))
                }

                val saveResult: Boolean? = profileRepository.saveImages(finalList)

                // A null or false result from saveImages counts as a failure.
                if (saveResult == true) {
                    prefs.basicProfileStep = 1
                    // goNext runs on Dispatchers.Main, so it can touch UI.
                    withContext(Dispatchers.Main) { goNext() }
                }
                else
                    uploadError.setEvent("Image save failed")

            } catch (e: Exception) {
                // Exceptions without a message fall back to a fixed text.
                uploadError.setEvent(e.message ?: "Upload failed")
            }
        }
    }

    fun updateImages(position: Int, images: List<ImageUploadResponse?>) {

        scope.launch {

            // Recorded before the save, so it keeps the new position even when saving throws.
            pendingUploads = position

            try {
                // The save result is not checked here, so only exceptions reach uploadError.
                profileRepository.saveImages(ArrayList(images))
            } catch (e: Exception) {
                uploadError.setEvent(e.message ?: "Upload failed")
            }
        }
    }

    /** Uploads the pictures at [paths], numbered on from [position] (Profile/UploadImage). */
    fun uploadImageBatch(position: Int, paths: List<String>) {
        scope.launch { UploadImagesCoroutine(this@ImageUploadViewModel, position, paths).upload() }
    }

    /** Deletes [image] on the back end (Profile/DeleteImage). */
    fun removeImage(image: Image) {
        scope.launch { uploadImage(image) }
    }

}
