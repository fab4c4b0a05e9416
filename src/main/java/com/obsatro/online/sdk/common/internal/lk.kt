package com.obsatro.online.sdk.common.internal

typealias lk = ChatActivityLikeHandler
