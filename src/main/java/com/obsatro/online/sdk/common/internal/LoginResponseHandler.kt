/*
 * Reloads the signed-in user's profile for ProfileViewModel4. It shows loading, runs the fetch
 * through the profile repository and, on a 200 status, saves the returned user data and signals
 * success.
 */
package com.obsatro.online.sdk.common.internal

import androidx.core.content.edit

import com.ralronex.lavevent.data.models.user.UserResponse

class LoginResponseHandler(val owner: ProfileViewModel4) {

    suspend fun run() {
        owner.loading.postValue(true)
        val result = owner.profileRepository.execute(FetchByIdCoroutine(owner.profileRepository))
        if (result is ApiResult.Success) {
            val res = result.response as UserResponse
            if (res.statusCode == 200) {
                res.data?.responseData?.apply {
                    // The fetched data carries no token, so the stored token is copied in before
                    // the whole record is saved.
                    token = owner.prefs.getUserData()?.token
                }?.let {
                    owner.prefs.saveUserData(it)
                }
                // The logged-in flag and errorCode 3 are set only when the status is 200.
                owner.prefs.prefsHelper.preferences.edit { putBoolean("user_logged_in", true) }
                owner.errorCode.emit(3)
            }
        }
        // Runs on every path that reaches it, including a failed ApiResult or a non-200 status.
        owner.loading.postValue(false)
    }
}
