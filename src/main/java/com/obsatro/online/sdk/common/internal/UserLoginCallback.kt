/*
 * Handles the login Retrofit response for the view attached to a BaseRepository. Success requires
 * both an HTTP success and statusCode 200 in the body. Status 451 reports a restricted account,
 * and every other outcome reports a failed request, so loading is hidden on each path.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserLoginCallback(val view: BaseRepository) : Callback<UserResponse> {
    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        with(view) {
            // If the view is no longer attached, the callback does nothing, and loading is left
            // unchanged.
            if (!isViewAttached()) return
            if (response.isSuccessful && response.body()!!.statusCode == 200) {
                attachedView.onLoginSuccess()
                attachedView.showLoading(false)
                // The early return skips the shared showLoading call below, because loading was
                // already hidden on this path.
                return
            } else if (response.body()?.statusCode == 451) attachedView.onAccountRestricted()
            else {
                attachedView.onRequestFailed()
                // The server message is shown only when a body exists; an HTTP error with no body
                // only reports the failure.
                response.body()?.let { attachedView.showMessage(it.message!!) }
            }
            attachedView.showLoading(false)
        }
    }

    /**
     * A transport failure such as a lost connection reaches here instead of onResponse.
     */
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        with(view) {
            if (!isViewAttached()) return
            attachedView.showLoading(false)
            attachedView.onRequestFailed()
        }
    }
}
