package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

suspend fun loginSignUp(loginViewModel : LoginViewModel, loginRequest: LoginSignUpRequest) {
    loginViewModel.loading.i(true)
    val response = loginViewModel.authRepository.execute(
        LoginCall(loginViewModel.authRepository, loginRequest)
    )
    when (response) {
        is ApiResult.Success -> {
            val apiResponse = response.response
            // A successful call can still carry a non-200 status, which is reported through error
            // with the server's message.
            if (apiResponse.statusCode == 200) {
                // Missing response data ends silently, with nothing saved and no completion
                // signal.
                apiResponse.data?.responseData?.let { userResponseData ->
                    loginViewModel.prefs2.saveUserData(userResponseData.apply {
                        this.loginType = "Email"
                    })
                    loginViewModel.prefs2.prefsHelper.putString(
                        "BearerToken", userResponseData.token
                    )
                    loginViewModel.loading.i(false)
                    // Completion is signalled only after the user data and token are stored.
                    loginViewModel.completionSignal.i(null)
                }
            } else {
                loginViewModel.error.i(apiResponse.message)
            }
        }

        is ApiResult.Failure -> {
            loginViewModel.error.i(response.exception.message)
        }

    }
}
