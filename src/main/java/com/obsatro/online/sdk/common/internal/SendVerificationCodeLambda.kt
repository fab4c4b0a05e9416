/*
 * Asks the auth repository's forgot-password call for a verification code and turns the outcome
 * into view-model state. A non-200 status or an error result clears loading and posts a message
 * and Done. A 200 clears loading, waits five seconds, then posts Loading.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import kotlinx.coroutines.delay

/**
 * Clears loading and reports through messages and events.
 */
suspend fun sendVerificationCode(viewModel: AuthViewModel3, requestParam: String) {

        viewModel.loadingState.postValue(true)
        when (val result = viewModel.authRepository.execute(ForgotPasswordRequestCoroutine(viewModel.authRepository,requestParam)::invoke)) {
            is ApiResult.Success -> {
                val responseBody = result.response as UserResponse
                // A Success can still carry a failure code, so the body's status is checked; for
                // example, 400 posts the server's message.
                if (responseBody.statusCode != 200) {
                    viewModel.loadingState.postValue(false)
                    viewModel.messages.postValue(responseBody.message)
                    viewModel.events.postValue(PreferencesViewModel.UiEvent.Done)
                } else {
                    viewModel.loadingState.postValue(false)
                    // This suspends without blocking the thread, so Loading arrives five seconds
                    // after loading was cleared.
                    delay(5000)
                    viewModel.events.postValue(PreferencesViewModel.UiEvent.Loading)
                }

            }
            is ApiResult.Error -> {
                viewModel.loadingState.postValue(false)
                viewModel.messages.postValue(result.exception.message)
                viewModel.events.postValue(PreferencesViewModel.UiEvent.Done)
            }

        }

}
