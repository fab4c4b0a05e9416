/*
 * Routes the outcome of an enqueued Retrofit upload call to the presenter's view. Both callbacks
 * first call c(false). A response then takes one of three branches, and a network or conversion
 * failure goes straight to d.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user_image.UserImageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to the ID upload that the edit-profile presenter sends. */
class x10(val presenter: ApiPagingSource) : Callback<UserImageResponse> {

    override fun onResponse(call: Call<UserImageResponse>, response: Response<UserImageResponse>) {
        presenter.view.c(false)
        val body = response.body()
        when {
            // The 401 test comes first, so an unauthorised HTTP code or body status never reaches
            // the 200 branch.
            response.code() == 401 || body?.statusCode == 401 -> presenter.view.b()
            body?.statusCode == 200 -> presenter.view.H()
            else -> presenter.view.d(body?.message ?: response.message())
        }
    }

    override fun onFailure(call: Call<UserImageResponse>, t: Throwable) {
        presenter.view.c(false)
        presenter.view.d(t.message ?: "")
    }
}
