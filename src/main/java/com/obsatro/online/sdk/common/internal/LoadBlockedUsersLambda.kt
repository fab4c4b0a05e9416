package com.obsatro.online.sdk.common.internal

suspend fun loadBlockedUsers(viewModel: ProfileViewModel3) {
    viewModel.loading.postValue(true)
    when (val result = viewModel.profileRepository.execute { viewModel.profileRepository.getBlockedUsers() ?: emptyList() }) {
        is ApiResult.Success -> {
            viewModel.profileLiveData.postValue(result.response)
        }
        is ApiResult.Error -> {

        }
    }
    // Runs after either branch, so loading also ends on error.
    viewModel.loading.postValue(false)
}
