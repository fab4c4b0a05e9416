package com.obsatro.online.sdk.common.internal

typealias ht1 = ProgressVisibilityObserver
