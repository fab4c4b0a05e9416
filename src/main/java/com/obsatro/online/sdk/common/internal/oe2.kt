package com.obsatro.online.sdk.common.internal

typealias oe2 = MucSubscribeIq
