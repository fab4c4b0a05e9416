/*
 * Runs the email login or sign-up request through the view model's auth repository and reports the
 * outcome through the view model's live data. Loading is posted true first, and every branch posts
 * false before its result. Only a Success with status 200 and response data saves the user, tagged
 * with login type Email, stores its token as the bearer token and posts null to completionSignal;
 * every other outcome posts a message to errorState.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

suspend fun loginSignUp(loginViewModel : LoginViewModel, loginRequest: LoginSignUpRequest) {
    loginViewModel.loading.postValue(true)
    val response = loginViewModel.authRepository.execute(
        LoginCall(loginViewModel.authRepository, loginRequest)
    )
    when (response) {
        is ApiResult.Success -> {
            val apiResponse = response.response
            // Any other status, even inside a Success result, is handled as a failure with the
            // server's message.
            if (apiResponse.statusCode == 200) {
                // Missing response data saves nothing and is reported through error with the
                // server's message.
                apiResponse.data?.responseData?.let { userResponseData ->
                    loginViewModel.prefs.saveUserData(userResponseData.apply {
                        this.loginType = "Email"
                    })
                    loginViewModel.prefs.prefsHelper.putString(
                        "BearerToken", userResponseData.token
                    )
                    loginViewModel.loading.postValue(false)
                    loginViewModel.completionSignal.postValue(null)
                } ?: run {
                    loginViewModel.loading.postValue(false)
                    loginViewModel.errorState.postValue(apiResponse.message)
                }
            } else {
                loginViewModel.loading.postValue(false)
                loginViewModel.errorState.postValue(apiResponse.message)
            }
        }

        is ApiResult.Error -> {
            loginViewModel.loading.postValue(false)
            loginViewModel.errorState.postValue(response.exception.message)
        }

    }
}
