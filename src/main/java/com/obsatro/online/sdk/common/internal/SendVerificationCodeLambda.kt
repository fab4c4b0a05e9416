package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import kotlinx.coroutines.delay

/**
 * Clears loading and reports through messages and events; the Error branch sets only message and
 * Done.
 */
suspend fun sendVerificationCode(viewModel: AuthViewModel3, requestParam: String) {

        viewModel.loadingState.value = true
        when (val result = viewModel.authRepository.execute(ForgotPasswordRequestCoroutine(viewModel.authRepository,requestParam))) {
            is Result4.Success -> {
                val responseBody = result.response as UserResponse
                // A successful call can still carry a non-200 status; this is treated as failure
                // and its message is shown.
                if (responseBody.statusCode != 200) {
                    viewModel.loadingState.value = false
                    viewModel.messages.value = responseBody.message
                    viewModel.events.value = PreferencesViewModel.UiEvent.Done
                } else {
                    viewModel.loadingState.value = false
                    // The Loading event is emitted only after a 5000 ms pause.
                    delay(5000)
                    viewModel.events.value = PreferencesViewModel.UiEvent.Loading
                }

            }
            is Result4.Error -> {
                viewModel.messages.value = result.exception.message
                viewModel.events.value = PreferencesViewModel.UiEvent.Done
            }

        }

}
