package com.obsatro.online.sdk.common.internal

import kotlinx.android.synthetic.main.fragment_forgot_password.etEmail
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * "Recover password": checks the email, has the back end send a reset code to it, and on success
 * opens the screen where the code is entered.
 */
fun ForgotPasswordFragment.buttonClick(viewModel: AuthViewModel4) {
    val email = etEmail.text.toString().trim()
    viewModel.errorMessage.value = when {
        email.isEmpty() -> CommonConstants.ERROR_LOGIN_EMAIL
        !Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$", email) -> CommonConstants.ERROR_LOGIN_EMAIL_INVALID
        else -> null
    }
    if (viewModel.errorMessage.value != null) return
    viewModel.scope.launch {
        viewModel.isLoading.postValue(true)
        val repository = viewModel.authRepository
        when (val result = repository.execute(ForgotPasswordRequestCoroutine(repository, email)::invoke)) {
            is ApiResult.Success ->
                if (result.response.statusCode == 200) eventBus.setState(EmailEvent.EmailChanged(email))
                else viewModel.messages.postValue(result.response.message)
            is ApiResult.Error -> viewModel.messages.postValue(result.exception.message)
        }
        viewModel.isLoading.postValue(false)
    }
}
