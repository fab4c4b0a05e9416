package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Has the back end send the password-reset code to [email] again. */
class SendCodeCoroutine(private val viewModel: AuthViewModel3, private val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendVerificationCode(viewModel, email)
}
