package com.obsatro.online.sdk.common.internal

typealias DispatchHandler = na
