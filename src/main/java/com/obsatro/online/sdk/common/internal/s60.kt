package com.obsatro.online.sdk.common.internal

typealias s60 = FriendsViewModel
