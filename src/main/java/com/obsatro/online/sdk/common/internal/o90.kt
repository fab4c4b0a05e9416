package com.obsatro.online.sdk.common.internal

typealias o90 = FilterLoadingObserver
