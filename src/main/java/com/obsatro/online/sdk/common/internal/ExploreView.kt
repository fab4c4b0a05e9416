package com.obsatro.online.sdk.common.internal

import android.location.Location
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.ActivityFilterData

/** What the explore presenter asks of its screen. */
interface ExploreView {
    fun initViews()
    fun onActivityDataLoaded(activityData: ActivityResponseData?)
    fun onFiltersApplied(filterDataList: MutableList<ActivityFilterData>?, location: Location?, isFromMap: Boolean)
    fun reapplyFilters()
    fun showProgress(show: Boolean)
    fun hideHomeBar()
    /** The back end refused the session (451): log out. */
    fun b()

    // UserActivityCallback's name for the user's own activity loaded.
    fun q(activityData: ActivityResponseData?) = onActivityDataLoaded(activityData)
}
