/*
 * Handles the Retrofit answer for one matching profile. If the presenter is still alive, it shows
 * the profile, asks for a retry or reports the activity deleted, then hides the progress
 * indicator.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Activity/ViewMatchingProfile's answer: the seeker and the activity, as ActivityCallback does. */
class MatchingProfileCallback(private val presenter: PrefApiRepository) : Callback<ViewMatchingProfileResponse> {
    override fun onFailure(call: Call<ViewMatchingProfileResponse>, t: Throwable) {
        // Once the presenter is no longer alive, the view is left untouched, including its
        // progress indicator.
        if (!presenter.isAlive) return
        presenter.view.showProgress(false)
    }

    override fun onResponse(call: Call<ViewMatchingProfileResponse>, response: Response<ViewMatchingProfileResponse>) {
        if (!presenter.isAlive) return
        val view = presenter.view
        val body = response.body()
        val data = body?.data?.matchResponseData
        // The checks run in order. A profile needs HTTP success, status code 200 and data. Status
        // 451 asks for a retry. Anything else goes to onActivityDeleted, including a null body or
        // status 200 without data.
        when {
            response.isSuccessful && body?.statusCode == 200 && data != null -> view.showMatchingProfile(data)
            body?.statusCode == 451 -> view.onRetry()
            else -> view.onActivityDeleted()
        }
        view.showProgress(false)
    }
}
