package com.obsatro.online.sdk.common.internal

typealias eu0 = LocationAdapter
