package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

// The arguments that OnBoardingStateHandler hands the reset page: the email and the emailed code.
const val ARG_EMAIL = "argEmail"
const val ARG_TOKEN = "argOtpCode"

/** What ResetPasswordFragment sends: the account's email, the new password and the emailed code. */
class ResetPasswordReq(val email: String, val password: String, val resetCode: String)

/** Empty when the password may be used, else why not (fewer than six characters). */
fun validatePassword(password: String) = if (password.length < 6) "The password needs six characters or more." else ""

/** Sends the reset through EmailLoginTask, which reads the new password from roomId. */
fun AuthViewModel.resetPassword(request: ResetPasswordReq) {
    roomId = request.password
    scope.launch { EmailLoginTask(this@resetPassword, request.email, request.resetCode).run() }
}
