package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.BlockUserRequest

/** Unblocks [userId] for the signed-in user; on success the id goes out through [ProfileViewModel3.unblocked]. */
suspend fun unblockUser(viewModel: ProfileViewModel3, userId: String) {
    viewModel.loading.postValue(true)
    val repository = viewModel.profileRepository
    val request = BlockUserRequest().apply {
        userSeqID = repository.dependencies.prefs.getUserData()?.userSeqID
        blockUserID = userId
    }
    when (val result = repository.execute { repository.dependencies.api.unblockUser(request) }) {
        is ApiResult.Success ->
            if (result.response.statusCode == 200) viewModel.unblocked.postValue(userId)
            else viewModel.messages.postValue(result.response.message)
        is ApiResult.Error -> viewModel.messages.postValue(result.exception.message)
    }
    viewModel.loading.postValue(false)
}
