package com.obsatro.online.sdk.common.internal

typealias s60 = FriendsViewModel

// The name that FrndFAQActivity observes its questions by.
val s60.h get() = friendsLiveData
