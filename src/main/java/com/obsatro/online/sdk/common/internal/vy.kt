package com.obsatro.online.sdk.common.internal

typealias vy = ClickDispatcher2
