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
        // Failures that arrive after the presenter is no longer alive are dropped, and otherwise
        // only stop loading.
        presenter.takeIf { it.isAlive }?.let { unwrappedPresenter ->
            val viewWeakRef = unwrappedPresenter.view as ProfileView
            viewWeakRef.setLoading(false)
        }
    }
    override fun onResponse(
        call: Call<GetActivityResponse>,
        response: Response<GetActivityResponse>
    ) {
        presenter.takeIf { it.isAlive }?.let { unwrappedPresenter ->
            if (response.isSuccessful && response.body()!!.statusCode == 200) {
                if (response.body()!!.data?.activityResponseData != null) {
                    val viewRef = unwrappedPresenter.view as ProfileView
                    viewRef.showActivity(response.body()!!.data!!.activityResponseData!!)
                    viewRef.setLoading(false)
                } else {
                    val viewRef = unwrappedPresenter.view as ProfileView
                    viewRef.showEmpty()
                    viewRef.setLoading(false)
                }
            } else if (response.body()?.statusCode == 451) {
                val viewRef = unwrappedPresenter.view as ProfileView
                viewRef.showBlocked()
                viewRef.setLoading(false)
            } else if (response.body()?.statusCode == 204) {
                val viewRef = unwrappedPresenter.view as ProfileView
                viewRef.showEmpty()
                viewRef.setLoading(false)
            } else {
                val viewRef = unwrappedPresenter.view as ProfileView
                viewRef.setLoading(false)
            }
        }
    }
}
