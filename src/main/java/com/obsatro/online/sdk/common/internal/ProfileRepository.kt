package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest

/**
 * The profile calls on the back end, each run through ApiSession.execute.
 */
class ProfileRepository(
    dependencies: Dependencies
) : ApiSession(dependencies) {
    suspend fun editProfile(request: EditProfileRequest) = execute { dependencies.api.editProfile(request) }
}
