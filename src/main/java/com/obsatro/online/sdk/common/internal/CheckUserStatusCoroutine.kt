package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

suspend fun UserViewModel.checkUserStatus() {
    loading.value = true
    val result = userRepository.getUserData()
    when (result) {
        is ApiResult.Success -> {
            val userResponse = result.response
            // Status codes 200, 204, 451 and 404 all take the same status-handling path; any other
            // code surfaces its message.
            if (userResponse.statusCode == 200 || userResponse.statusCode == 204 || userResponse.statusCode == 451 || userResponse.statusCode == 404) {
                scope.launch(block = HandleStatusCoroutine(this, true))
            } else {
                successMessage.value = userResponse.message
            }
        }

        is ApiResult.Failure -> messages.value = result.exception.message
    }

    // Runs once the request returns, without waiting for the launched status coroutine.
    loading.value = false
}
