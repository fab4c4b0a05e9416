package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.location.Location
import com.ralronex.lavevent.data.models.filter.ActivityFilterData

typealias g60 = ExploreFragment

// The names that HomeActivity hands results to it by: d0 an activity result, h0 the applied
// filters, pref its preferences, v applying filters.
fun g60.d0(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
val g60.h0 get() = filterList
val g60.pref get() = preferenceHelper
fun g60.v(filters: MutableList<ActivityFilterData>?, location: Location?, isFromMap: Boolean) = onFiltersApplied(filters, location, isFromMap)

// The names the balloon's close button (ny 5) reads it by: P0 its view model, g that one's
// preferences, j whether the balloon shows.
fun g60.P0() = exploreViewModel
val ExploreViewModel.g get() = preferenceHelper
val ExploreViewModel.j get() = loadingLiveData
