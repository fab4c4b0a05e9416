package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest
import kotlinx.coroutines.CoroutineScope

/** Checks the emailed password-reset code; a right code leads on to the new-password screen. */
class VerifyCodeCoroutine(
    private val viewModel: AuthViewModel3,
    private val code: String,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.postValue(true)
        val repository = viewModel.authRepository
        when (val result = repository.execute(VerifyOtpEmailContinuation(repository, VerifyOtpEmailRequest(code, email)))) {
            is ApiResult.Success ->
                if (result.response.statusCode == 200) viewModel.logoutEvent.emit(EmailEvent.VerifyCode(email, code))
                else viewModel.messages.postValue(result.response.message)
            is ApiResult.Error -> viewModel.messages.postValue(result.exception.message)
        }
        viewModel.loadingState.postValue(false)
    }
}
