/*
 * Runs an email and OTP login through the auth repository and reports the outcome through the view
 * model's LiveData. It posts loading true, builds a LoginSignUpRequest, executes it, then posts a
 * message on failure or a null error event on a 200 status.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserResponse

internal class EmailLoginTask(private val viewModel: AuthViewModel, private val email:String, private val otp:String) {
    suspend fun run() {
        viewModel.loading.postValue(true)

        val repository = viewModel.authRepository
        val loginRequest = LoginSignUpRequest()
        loginRequest.email = email
        loginRequest.otPPIN = otp
        loginRequest.password = viewModel.roomId
        loginRequest.loginType = "Email"

        val result1 = repository.execute(LoginSignUpCall(repository, loginRequest)::execute)
        if (result1 is ApiResult.Success) {
            // A Success result can still carry a failed status, so only a status code of 200
            // counts as a login.
            if ((result1.response as UserResponse).statusCode != 200) {
                viewModel.loading.postValue(false)
                viewModel.messages.postValue((result1.response as UserResponse).message)
            } else {
                viewModel.errorEvents.postValue(null)
            }

        } else if (result1 is ApiResult.Error) {
            viewModel.loading.postValue(false)
            viewModel.messages.postValue(result1.exception.message)
        }
        // Loading is cleared here on every path, including success, so the spinner always stops.
        viewModel.loading.postValue(false)
    }
}
