package com.obsatro.online.sdk.common.internal

typealias g32 = CallbackDispatcher
