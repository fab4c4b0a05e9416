package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserActivityCallback(
    val presenter: ExplorePresenter
) : Callback<ActivityListResponse> {
    override fun onResponse(
        call: Call<ActivityListResponse>,
        response: Response<ActivityListResponse>
    ) {
        // The response is dropped whenever presenter.isViewAttached() returns false.
        if (!presenter.isViewAttached()) return

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            // A null data field ends handling without any callback.
            val data = body.data ?: return
            // When the list is present and non-empty, its first element is saved and passed on,
            // and statusCode is not checked.
            if (!data.activityResponseData.isNullOrEmpty()) {
                presenter.preferenceHelper.saveActivityData(data.activityResponseData!![0])
                presenter.view.q(data.activityResponseData!![0])
            } else if (body.statusCode == 204) {
                presenter.view.q(null)
            } else if (body.statusCode == 451) {
                presenter.view.b()
            }
        }
    }

    /**
     * On failure, nothing is called back.
     */
    override fun onFailure(call: Call<ActivityListResponse>, t: Throwable) {
    }
}
