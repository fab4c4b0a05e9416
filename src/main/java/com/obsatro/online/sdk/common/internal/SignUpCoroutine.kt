/*
 * Runs sign-up from the request held in liveStore, with loading shown and cleared on every path. A
 * non-200 status or an error posts its message and a Done event. A 200 status waits five seconds
 * and then posts Loading. SignUpCoroutine wraps this as a suspend function value.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.delay

suspend fun LoginViewModel.signUp() {
    loadingState.postValue(true)

    // Without a request, loading is switched off and nothing is sent.
    val request = liveStore.signUpRequest.getValue() ?: run {
        loadingState.postValue(false)
        return
    }
    when (val result = authRepository.execute { authRepository.dependencies.api.signUp(request) }) {
        is ApiResult.Success -> {
            val response = result.response
            if (response.statusCode != 200) {
                loadingState.postValue(false)
                errorState.postValue(response.message)
                events.postValue(PreferencesViewModel.UiEvent.Done)
            } else {
                loadingState.postValue(false)
                delay(5000L)
                events.postValue(PreferencesViewModel.UiEvent.Loading)
            }
        }

        is ApiResult.Error -> {
            loadingState.postValue(false)
            errorState.postValue(result.exception.message)
            events.postValue(PreferencesViewModel.UiEvent.Done)
        }
    }
}

class SignUpCoroutine(private val viewModel: LoginViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.signUp()
}
