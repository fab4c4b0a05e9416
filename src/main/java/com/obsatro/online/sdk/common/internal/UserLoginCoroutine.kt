package com.obsatro.online.sdk.common.internal

/**
 * Deletes the signed-in user's account (Profile/DeleteProfile); once the back end has done so, the
 * session ends here as on log-out.
 */
class UserLoginCoroutine(private val viewModel: UserViewModel) {
    suspend operator fun invoke() {
        viewModel.loading.postValue(true)
        val repository = viewModel.repository
        when (val result = repository.execute { repository.dependencies.api.deleteProfile(repository.userId()) }) {
            is ApiResult.Success ->
                if (result.response.statusCode == 200) logout(viewModel, true)
                else viewModel.messages.postValue(result.response.message)
            is ApiResult.Error -> viewModel.messages.postValue(result.exception.message)
        }
        viewModel.loading.postValue(false)
    }
}
