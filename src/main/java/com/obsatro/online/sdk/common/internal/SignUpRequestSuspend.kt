/*
 * Logs an analytics event, builds an e-mail sign-up request and sends it through authRepository,
 * with loading raised for the duration. A 200 status stores the request in liveStore and posts a
 * ResendCode event for the e-mail. Any other status, or an error result, posts the server or
 * exception message instead.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

/**
 * Submits the e-mail sign-up request to the backend.
 */
suspend fun SignUpFormViewModel.submitSignUpRequest() {

    AnalyticsLogger.logEvent("sign_up_continue")

    loading.postValue(true)
    val signUpRequest = LoginSignUpRequest()
    signUpRequest.loginType = "Email"
    signUpRequest.email = email
    signUpRequest.password = password

    when (val response = authRepository.execute { authRepository.dependencies.api.signUp(signUpRequest) }) {
        is ApiResult.Success -> {
            val resp = response.response
            when (resp.statusCode) {
                200 -> {
                    liveStore.signUpRequest.postValue(signUpRequest)
                    loading.postValue(false)
                    events.postValue(EmailEvent.ResendCode(email))
                }
                else -> {
                    messages.postValue(resp.message)
                }
            }
        }
        is ApiResult.Error -> {
            messages.postValue(response.exception.message)
        }
    }
    // Runs after every branch, so loading ends even when the call fails.
    loading.postValue(false)
}
