package com.obsatro.online.sdk.common.internal

typealias lh1 = ActivityListViewModel

// The name that HomeActivity reloads the list by: g the load mode (a, the modes, stands in the
// view model's companion).
val lh1.g get() = loadMode
