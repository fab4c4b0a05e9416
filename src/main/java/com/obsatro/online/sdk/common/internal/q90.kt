package com.obsatro.online.sdk.common.internal

typealias q90 = FilterLocationObserver
