/*
 * Updates the block-user view after an unblock request, doing nothing once the presenter is no
 * longer alive.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserResponseCallback2(val getPresenter: BlockUserPresenter) :
    Callback<UserResponse> {
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        if (!getPresenter.isAlive) return
        (getPresenter.view as BlockUserView).setLoading(false)
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (!getPresenter.isAlive) return
        val view = getPresenter.view as BlockUserView
        // Success needs a 2xx response and a body statusCode of 200; a null body falls to the
        // error branch.
        if (response.isSuccessful && response.body()?.statusCode == 200) {
            view.onUnblockSuccess()
            view.setLoading(false)
        } else {
            val error = response.body()?.statusCode
            // Only 451 shows the blocked error, and every path clears loading.
            if (error == 451) {
                view.showBlockedError()
            }
            view.setLoading(false)
        }
    }
}
