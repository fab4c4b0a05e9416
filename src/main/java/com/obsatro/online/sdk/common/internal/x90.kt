package com.obsatro.online.sdk.common.internal

typealias x90 = LocationCallback
