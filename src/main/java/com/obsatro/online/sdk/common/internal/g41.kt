package com.obsatro.online.sdk.common.internal

typealias g41 = ClickDispatcher
