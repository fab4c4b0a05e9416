package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The sent interest's answer: 200 is sent, 451 logs out, any other shows the back end's message. */
class MatchRequestCallback(private val presenter: SendRequestPresenter) : Callback<UserResponse> {
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.view.showProgress(false)
        presenter.view.showToast(t.message ?: "")
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (!presenter.isViewAttached) return
        val view = presenter.view
        view.showProgress(false)
        when (response.body()?.statusCode) {
            200 -> view.onRequestSent()
            451 -> view.navigateBack()
            else -> view.showToast(response.body()?.message ?: "")
        }
    }
}
