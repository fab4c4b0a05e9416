package com.obsatro.online.sdk.common.internal

typealias tb2 = FriendsViewModel2
