package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.delay

suspend fun LoginViewModel.signUp() {
    isLoading.postValue(true)

    val request = liveStore.signUpRequest.getValue() ?: return
    when (val result = authRepository.signUp(request)) {
        is ApiResult.Success -> {
            val response = result.response
            // A Success result with a status other than 200 is still reported as an error.
            if (response.statusCode != 200) {
                isLoading.postValue(false)
                errorMessage.postValue(response.message)
                uiEvent.postValue(ViewState.UiEvent.Done)
            } else {
                isLoading.postValue(false)
                // Waits five seconds before emitting Loading. It suspends, so cancelling the
                // caller's scope stops it.
                delay(5000L)
                uiEvent.postValue(ViewState.UiEvent.Loading)
            }
        }

        is ApiResult.Failure -> {
            errorMessage.postValue(result.exception.message)
            uiEvent.postValue(ViewState.UiEvent.Done)
        }
    }
}
