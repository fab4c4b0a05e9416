package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.GetBlockedUsersResponse

suspend fun loadBlockedUsers(viewModel: ProfileViewModel3) {
    viewModel.loadingState.value = true
    when (val result = viewModel.profileRepository.execute(FetchBlockedUsersLambda(viewModel.profileRepository))) {
        is Result4.Success -> {
            val getBlockedUsersResponse = result.response as GetBlockedUsersResponse
            // Null data or users posts null. A user with no images gets an empty URL.
            val blockedUserEntities = getBlockedUsersResponse.data?.users?.map { userEntityPlaceholder ->
                BlockedUserEntity(userEntityPlaceholder.userSeqGUID, userEntityPlaceholder.name, userEntityPlaceholder.images?.firstOrNull()?.imagesUrl ?: "")
            }
            viewModel.profileLiveData.value = blockedUserEntities
        }
        is Result4.Error -> {

        }
    }
    // Runs after either branch, so loading also ends on error.
    viewModel.loadingState.value = false
}
