/*
 * Builds a single UserImage carrying the session's user id and the given name and URL, and passes
 * it in a one-element list to the API's deleteImages call, returning its result.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user_image.UserImage

class UploadUserImageAction(
    private val session: ApiSession,
    private val imageName: String,
    private val imageUrl: String
) {
    suspend fun execute(): Any? {
        val service = session.dependencies.api
        val list = ArrayList<UserImage>()
        val userImageRequest = UserImage().apply {
            userId = session.userId()
            imageName = this@UploadUserImageAction.imageName
            url = imageUrl
        }
        list.add(userImageRequest)
        return service.deleteImages(list)
    }
}
