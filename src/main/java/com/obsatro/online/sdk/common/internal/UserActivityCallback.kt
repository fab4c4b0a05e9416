package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The user's own activity (the first of Activity/GetActivityList), kept and shown on explore. */
class UserActivityCallback(private val presenter: ExplorePresenter) : Callback<ActivityListResponse> {
    override fun onResponse(call: Call<ActivityListResponse>, response: Response<ActivityListResponse>) {
        val activity = response.body()?.data?.activityResponseData?.firstOrNull()
        presenter.preferenceHelper.saveActivityData(activity)
        presenter.view.onActivityDataLoaded(activity)
    }

    override fun onFailure(call: Call<ActivityListResponse>, t: Throwable) {
        Timber.e(t)
    }
}
