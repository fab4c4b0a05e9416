package com.obsatro.online.sdk.common.internal

typealias sb2 = LoadFriendsList
