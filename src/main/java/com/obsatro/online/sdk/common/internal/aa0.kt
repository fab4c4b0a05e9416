package com.obsatro.online.sdk.common.internal

typealias aa0 = LocationViewModel

// The names that FilterActivity observes it by: e its progress, j the saved filter, k the device's
// place, l the place lookup's progress.
val aa0.j get() = refreshLiveData
val aa0.k get() = locationLiveData
val aa0.l get() = progressLiveData
