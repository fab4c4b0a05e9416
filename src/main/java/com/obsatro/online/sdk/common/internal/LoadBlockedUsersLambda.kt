/*
 * Loads the blocked-user list for the profile view model and posts it to profileLiveData, with the
 * loading flag set true for the duration of the request.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.GetBlockedUsersResponse

suspend fun loadBlockedUsers(viewModel: ProfileViewModel3) {
    viewModel.loading.postValue(true)
    when (val result = viewModel.profileRepository.execute(FetchBlockedUsersLambda(viewModel.profileRepository))) {
        is ApiResult.Success -> {
            val getBlockedUsersResponse = result.response as GetBlockedUsersResponse
            // Each user takes its first image URL, or an empty string if it has none; a null data
            // or users field makes the posted list null.
            val blockedUserEntities = getBlockedUsersResponse.data?.users?.map { userEntityPlaceholder ->
                BlockedUserEntity(userEntityPlaceholder.userSeqGUID, userEntityPlaceholder.name, userEntityPlaceholder.images?.firstOrNull()?.imagesUrl ?: "")
            }
            viewModel.profileLiveData.postValue(blockedUserEntities)
        }
        is ApiResult.Error -> {

        }
    }
    // Loading is cleared after either branch; an error posts no list, so observers keep the
    // previous one.
    viewModel.loading.postValue(false)
}
