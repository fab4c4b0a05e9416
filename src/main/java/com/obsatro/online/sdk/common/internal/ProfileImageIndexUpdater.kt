/*
 * Sends the current profile image order to the API, with the user id, each image URL and each
 * image's list position.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.BaseResponse
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.SetProfileImageIndexRequest

class ProfileImageIndexUpdater(
    private val images: List<Image>,
    private val profileRepository: ProfileRepository
) {

    suspend fun update(): BaseResponse {
        val indexes = mutableListOf<Int>()
        // indexOf returns the first equal element, so equal images share an index; for example,
        // [a, b, a] yields [0, 1, 0].
        images.forEach {
            indexes.add(images.indexOf(it))
        }
        // An image without a URL is sent as an empty string, which keeps the URL and index lists
        // the same length.
        return profileRepository.dependencies.api.setProfileImageIndex(
            SetProfileImageIndexRequest(
                profileRepository.userId(),
                images.map { it.imagesUrl ?: "" },
                indexes
            )
        )
    }
}
