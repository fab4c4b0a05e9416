/*
 * Runs a logout-then-sign-in sequence on a LoginViewModel2. It posts a loading flag and sends the
 * stored logout user's guid to updateDeviceToken. On status 200, 204 or 451 it overwrites the
 * stored logout record, nulls the fcm_token and BearerToken entries, and launches vv0 with the
 * same request. Any other status or an error posts a message instead, and every path ends by
 * re-enabling submit and clearing loading.
 */
package com.obsatro.online.sdk.common.internal

import com.google.gson.Gson
import com.ralronex.lavevent.data.models.UserLogout
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import kotlinx.coroutines.launch

class LogoutCoroutine(
    private val viewModel: LoginViewModel2,
    private val request: LoginSignUpRequest
) {
    suspend fun execute() {
        viewModel.loading.postValue(true)
        // With no stored logout record or no guid, an empty id is sent.
        val userId = viewModel.preferenceHelper.getUserLogout()?.userSeqGuid ?: ""

        when (val sendTokenResponse = viewModel.authRepository.updateDeviceToken(userId)) {
            is ApiResult.Success -> {
                val response = sendTokenResponse.response
                val statusCode = response.statusCode
                val isLoginSuccessful =
                    statusCode == 200 || statusCode == 204
                // 451 takes the same path as 200 and 204, even though isLoginSuccessful excludes
                // it.
                if (isLoginSuccessful || statusCode == 451) {
                    // Clear the stored logout data and tokens before signing in again
                    val preferenceHelper = viewModel.preferenceHelper
                    val userLogoutJson = Gson().toJson(null, UserLogout::class.java)
                    preferenceHelper.prefsHelper.putString("user_logout", userLogoutJson)
                    val storage = preferenceHelper.prefsHelper
                    storage.putString("fcm_token", null)
                    storage.putString("BearerToken", null)
                    // execute does not wait for this coroutine, so the flags at the end are posted
                    // without waiting for vv0.
                    viewModel.scope.launch {
                        vv0(viewModel, request)
                    }
                } else {
                    viewModel.messages.postValue(response.message)
                }
            }
            is ApiResult.Error -> {
                viewModel.messages.postValue(sendTokenResponse.exception.message)
            }
        }
        viewModel.canSubmit.postValue(true)
        viewModel.loading.postValue(false)
    }
}
