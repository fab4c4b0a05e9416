package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to Activity/Rating: done closes the review and its screen, else the message shows. */
class RatingCallback(val presenter: ApiServiceRepository) : Callback<UserResponse> {
    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        val view = presenter.view
        view.setProgressVisible(false)
        val body = response.body()
        when {
            body?.statusCode == 200 -> view.close()
            response.code() == 401 -> view.logout()
            else -> view.showMessage(body?.message ?: response.message())
        }
    }

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        presenter.view.setProgressVisible(false)
        presenter.view.showMessage(t.message.orEmpty())
    }
}
