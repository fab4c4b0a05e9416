/*
 * Handles the reply to the activity filter request. Progress is hidden on every outcome. A failed
 * HTTP status or a network failure is only logged, and only a successful reply reaches the explore
 * view.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.filter.ActivityFilterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The activities that Activity/GetActivityByFilter gives, handed to the list and the map. */
class ActivitiesCallback(
    private val presenter: ExplorePresenter,
    private val isFromCache: Boolean,
    private val isFromMap: Boolean
) : Callback<ActivityFilterResponse> {
    override fun onResponse(call: Call<ActivityFilterResponse>, response: Response<ActivityFilterResponse>) {
        presenter.view.showProgress(false)
        if (!response.isSuccessful) {
            Timber.e("Activity filter request failed with HTTP %d", response.code())
            return
        }
        // Null entries are dropped. A missing body, data or list becomes an empty list, so a
        // successful reply still reaches onFiltersApplied.
        val list = response.body()?.data?.filterActivityList?.filterNotNull()?.toMutableList()
        presenter.view.onFiltersApplied(list ?: arrayListOf(), null, isFromMap)
    }

    override fun onFailure(call: Call<ActivityFilterResponse>, t: Throwable) {
        Timber.e(t)
        presenter.view.showProgress(false)
    }
}
