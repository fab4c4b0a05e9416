package com.obsatro.online.sdk.common.internal

typealias aa0 = LocationViewModel
