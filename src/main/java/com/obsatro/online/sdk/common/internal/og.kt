package com.obsatro.online.sdk.common.internal

typealias og = ProfileViewModel3

// The names that BlockUserActivity observes it by: e its progress, h the blocked users, i each id
// unblocked, d_3 its scope.
val og.h get() = profileLiveData
val og.i get() = unblocked
