package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.Image

/**
 * The profile calls on the back end, each run through ApiSession.execute.
 */
class ProfileRepository(
    dependencies: Dependencies
) : ApiSession(dependencies) {
    suspend fun editProfile(request: EditProfileRequest) = execute { dependencies.api.editProfile(request) }

    /** The users whom the signed-in user blocked; a user without images has an empty image URL. */
    suspend fun getBlockedUsers() = FetchBlockedUsersLambda(this)().data?.users?.map { BlockedUserEntity(it.userSeqGUID, it.name, it.images?.firstOrNull()?.imagesUrl ?: "") }

    /** Deletes the action's image (Profile/DeleteImage). */
    suspend fun execute(action: UploadUserImageAction) = execute { action.execute() }

    /** Saves the order of [images] (Profile/Set_Profile_Image_Index) and stores it; true once saved. */
    suspend fun saveImages(images: ArrayList<ImageUploadResponse?>): Boolean {
        val ordered = images.filterNotNull().mapIndexed { index, image -> image.copy(order = index) }
        val saved = ProfileImageIndexUpdater(ordered, this).update().statusCode == 200
        if (saved) dependencies.prefs.getUserData()?.let { dependencies.prefs.saveUserData(it.apply { this.images = ArrayList(ordered) }) }
        return saved
    }
}
