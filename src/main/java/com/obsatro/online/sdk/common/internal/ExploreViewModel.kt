package com.obsatro.online.sdk.common.internal

/** Explore's state, shared by its map: LocationViewModel2, under the name its callers give it. */
typealias ExploreViewModel = LocationViewModel2

val LocationViewModel2.preferenceHelper get() = prefs
