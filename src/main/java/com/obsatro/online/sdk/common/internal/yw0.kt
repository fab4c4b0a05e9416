package com.obsatro.online.sdk.common.internal

typealias yw0 = MapFragment
