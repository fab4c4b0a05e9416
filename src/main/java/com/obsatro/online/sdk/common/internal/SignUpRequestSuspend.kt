package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserResponse

/**
 * Submits the e-mail sign-up request to the backend.
 */
suspend fun SignUpViewModel.submitSignUpRequest() {

    AnalyticsLogger.logEvent("sign_up_continue")

    loading.post(true)
    val signUpRequest = LoginSignUpRequest()
    signUpRequest.loginType = "Email"
    signUpRequest.email = email
    signUpRequest.password = password

    // Only a 200 status saves the request and emits ResendCode. Any other status, or an Error,
    // posts a message instead.
    when (val response = authRepository.login { signUp(signUpRequest) }) {
        is ApiResult.Success -> {
            val resp = response.response as UserResponse
            when (resp.statusCode) {
                200 -> {
                    liveStore.savedRequest.post(signUpRequest)
                    loading.post(false)
                    events.post(EmailEvent.ResendCode(email))
                }
                else -> {
                    messages.post(resp.message)
                }
            }
        }
        is ApiResult.Error -> {
            messages.post(response.exception.message)
        }
    }
    // Runs on every path, so loading is cleared after failures too. On status 200 false is posted
    // twice.
    loading.post(false)
}
