package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest

/**
 * The profile calls on the back end, each run through ApiSession.execute.
 */
class ProfileRepository(
    dependencies: Dependencies
) : ApiSession(dependencies) {
    suspend fun editProfile(request: EditProfileRequest) = execute { dependencies.api.editProfile(request) }

    /** The users whom the signed-in user blocked; a user without images has an empty image URL. */
    suspend fun getBlockedUsers() = FetchBlockedUsersLambda(this)().data?.users?.map { BlockedUserEntity(it.userSeqGUID, it.name, it.images?.firstOrNull()?.imagesUrl ?: "") }
}
