/*
 * Turns the reply to an activity fetch into calls on the presenter's view: the activity was
 * loaded, it was deleted, the view should retry, or the view only hides progress. Every path first
 * checks that the presenter is still alive. Every path, failure included, hides the progress
 * indicator.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.GetActivityResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityCallback(
    private val presenter: PrefApiRepository
) : Callback<GetActivityResponse> {
    override fun onFailure(
        call: Call<GetActivityResponse>,
        t: Throwable
    ) {
        // A network failure only hides progress; no error reaches the view.
        presenter.takeIf { it.isAlive }?.let { unwrappedPresenter ->
            val viewWeakRef = unwrappedPresenter.view
            viewWeakRef.showProgress(false)
        }
    }
    override fun onResponse(
        call: Call<GetActivityResponse>,
        response: Response<GetActivityResponse>
    ) {
        presenter.takeIf { it.isAlive }?.let { unwrappedPresenter ->
            if (response.isSuccessful && response.body()?.statusCode == 200) {
                if (response.body()!!.data?.activityResponseData != null) {
                    val viewRef = unwrappedPresenter.view
                    viewRef.onActivityLoaded(response.body()!!.data!!.activityResponseData!!)
                    viewRef.showProgress(false)
                } else {
                    val viewRef = unwrappedPresenter.view
                    viewRef.onActivityDeleted()
                    viewRef.showProgress(false)
                }
            } else if (response.body()?.statusCode == 451) {
                val viewRef = unwrappedPresenter.view
                viewRef.onRetry()
                viewRef.showProgress(false)
            } else if (response.body()?.statusCode == 204) {
                val viewRef = unwrappedPresenter.view
                viewRef.onActivityDeleted()
                viewRef.showProgress(false)
            } else {
                val viewRef = unwrappedPresenter.view
                viewRef.showProgress(false)
            }
        }
    }
}
