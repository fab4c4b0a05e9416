package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user_image.UserImageResponse
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.toSet
import timber.log.Timber

/**
 * Uploads [imageIds] concurrently and reports every failure. When all uploads succeeded,
 * the largest image list returned for them is sorted by order and saved to the stored user data.
 */
class UploadImagesCoroutine(
    private val viewModel: ImageUploadViewModel,
    private val totalCount: Int,
    private val imageIds: List<String>
) {

    suspend fun upload() {
        // Turn ON the uploading state
        viewModel.uploading.update(true)

        // Pair each image with its order number, counting up from totalCount
        var order = totalCount - 1
        // With totalCount 3 and two ids, orders are "3" and "4".
        val uploadItems = imageIds.map { imageId -> imageId to (++order).toString() }

        // All uploads may run at the same time; toSet() waits for every final result
        val uploadResults: Set<ApiResult<UserImageResponse>> = uploadItems.asFlow()
            .flatMapMerge(concurrency = uploadItems.size) { item -> ImageFlowBuilder(viewModel, item) }
            .toSet()

        // Count successful uploads and report each failure
        for (result in uploadResults) {
            when (result) {
                is ApiResult.Success -> viewModel.pendingUploads++
                is ApiResult.Error -> {
                    val errorMessage = result.exception.message
                    viewModel.uploadError.update(errorMessage)
                }
            }
        }

        // Turn OFF the uploading state
        viewModel.uploading.update(false)

        // Any failure skips storing images and signalling success.
        val firstFailure = uploadResults.firstOrNull { it is ApiResult.Error }
        if (firstFailure != null) {
            viewModel.pendingUploads = 0
            return
        }

        // Take the response with the largest image list, sort it by order and store it
        val prefs = viewModel.prefs
        val userData = prefs.getUserData()
        if (userData != null) {
            // Past the failure check every result is Success, so the cast holds. A missing image
            // list counts as size 0 and stores null images.
            val successfulUpdatesSorted = (uploadResults.maxByOrNull {
                (it as ApiResult.Success<UserImageResponse>).response.data?.listImages?.size ?: 0
            } as? ApiResult.Success<UserImageResponse>)
                ?.response
                ?.data
                ?.listImages
                ?.apply {
                    // Sorts the response list in place.
                    if (size > 1) sortWith(ImageOrderComparator())
                }

            userData.images = successfulUpdatesSorted
            prefs.saveUserData(userData)
        }

        Timber.d(
            "Images to upload = ${imageIds.size}, Uploaded = ${viewModel.pendingUploads}, " +
                "local store = ${prefs.getUserData()?.images?.size}, last result size = ${
                    (uploadResults.maxByOrNull {
                        (it as ApiResult.Success<UserImageResponse>).response.data?.listImages?.size ?: 0
                    } as? ApiResult.Success<UserImageResponse>)?.response?.data?.listImages?.size
                }"
        )
        // Signalled only when every upload succeeded.
        viewModel.uploadSuccess.update(null)

        viewModel.pendingUploads = 0
    }

    internal class ImageOrderComparator : Comparator<Image> {
        override fun compare(o1: Image, o2: Image): Int {
            // compareValues places null orders first.
            return compareValues(o1.order, o2.order)
        }
    }
}
