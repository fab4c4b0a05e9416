/*
 * Sends the user id, stored FCM token and platform name to the logout endpoint, with loading set
 * to true before the call and false after. A status of 200, 204, 451 or 404 starts
 * HandleStatusCoroutine. Any other status posts the server's message, and an ApiResult.Error posts
 * the exception message.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.DeviceTokenRequest
import kotlinx.coroutines.launch

/** Logs the user out on the back end (Account/LogoutUser), then ends the session here. */
class CheckUserStatusCoroutine(private val viewModel: UserViewModel) {
    suspend operator fun invoke() = viewModel.checkUserStatus()
}

suspend fun UserViewModel.checkUserStatus() {
    loading.postValue(true)
    // A missing token becomes an empty string, so the request always carries a token field.
    val token = prefs.prefsHelper.getString("fcm_token", null) ?: ""
    val result = userRepository.execute { userRepository.dependencies.api.logoutUser(DeviceTokenRequest(userRepository.userId(), token, "Android")) }
    when (result) {
        is ApiResult.Success -> {
            val userResponse = result.response
            if (userResponse.statusCode == 200 || userResponse.statusCode == 204 || userResponse.statusCode == 451 || userResponse.statusCode == 404) {
                // This is launched, not awaited, so loading goes false before
                // HandleStatusCoroutine finishes.
                scope.launch(block = HandleStatusCoroutine(this, true))
            } else {
                successMessage.postValue(userResponse.message)
            }
        }

        is ApiResult.Error -> messages.postValue(result.exception.message)
    }

    // Runs after either result branch.
    loading.postValue(false)
}
