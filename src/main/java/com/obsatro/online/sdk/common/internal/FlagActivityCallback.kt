/*
 * Handles the reply to a flag report for PrefApiRepository. While the presenter is alive, it ends
 * the loading state first, then reports success on status 200, asks for a retry on 451, or else
 * shows the back end's message.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Profile/FlagActivity's answer: status 200 is reported, any other shows the back end's message. */
class FlagActivityCallback(private val presenter: PrefApiRepository) : Callback<UserResponse> {
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // Replies that come in after the presenter stops being alive are dropped.
        if (!presenter.isAlive) return
        presenter.view.setReportLoading(false)
        presenter.view.onReportError(t.message ?: "")
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (!presenter.isAlive) return
        val view = presenter.view
        view.setReportLoading(false)
        // A null body reaches the else branch and shows an empty message.
        when (response.body()?.statusCode) {
            200 -> view.onReportSuccess()
            451 -> view.onRetry()
            else -> view.onReportError(response.body()?.message ?: "")
        }
    }
}
