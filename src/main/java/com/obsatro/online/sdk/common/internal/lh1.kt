package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData

typealias lh1 = ActivityListViewModel

// The names that HomeActivity reloads the list by: g the load mode, k setting it (a, the modes,
// stands in the view model's companion).
val lh1.g get() = loadMode
fun MutableLiveData<ActivityListViewModel.LoadMode>.k(mode: ActivityListViewModel.LoadMode) = setValue(mode)
