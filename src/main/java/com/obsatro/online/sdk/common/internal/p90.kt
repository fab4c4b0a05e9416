package com.obsatro.online.sdk.common.internal

typealias p90 = FilterActivityFinishHandler
