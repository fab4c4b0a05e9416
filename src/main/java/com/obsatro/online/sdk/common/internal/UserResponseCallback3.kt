package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A class implementation of [Callback], intended to be triggered by [SendRequestPresenter].
 */
class UserResponseCallback3(
    private val presenter: SendRequestPresenter
) : Callback<UserResponse?> {

    override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
        // Callbacks that arrive after the view detaches are dropped, so no view method runs.
        if (!presenter.isViewAttached) return
        presenter.view.showLoading(false)
    }

    override fun onResponse(call: Call<UserResponse?>, response: Response<UserResponse?>) {
        if (!presenter.isViewAttached) return
        // Success needs both an HTTP success and a body statusCode of 200.
        if (response.isSuccessful && response.body()?.statusCode == 200) {
            presenter.view.onSignUpSuccess()
            presenter.view.showLoading(false)
        } else {
            // Body status 451 shows the region-blocked view, and any other failure shows the
            // body's message when there is one. Loading is hidden on every path.
            if(response.body()?.statusCode == 451) presenter.view.showRegionBlocked()
            else response.body()?.message?.let { presenter.view.showError(it) }

            presenter.view.showLoading(false)
        }
    }
}
