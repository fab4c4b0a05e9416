package com.obsatro.online.sdk.common.internal

/**
 * Verifies the emailed code by logging in with the stored sign-up request and the code: the back
 * end checks the code, marks the email verified and opens the session.
 */
class VerifyEmailAction(private val viewModel: LoginViewModel, private val code: String) {
    suspend fun invoke() {
        val request = viewModel.liveStore.signUpRequest.value ?: return
        request.otPPIN = code
        loginSignUp(viewModel, request)
    }
}
