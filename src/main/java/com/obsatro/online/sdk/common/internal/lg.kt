package com.obsatro.online.sdk.common.internal

typealias lg = BlockedUserEntity

// The names that the blocked-users screen and its adapter read the id by.
val lg.a get() = id
val lg.userId get() = id
