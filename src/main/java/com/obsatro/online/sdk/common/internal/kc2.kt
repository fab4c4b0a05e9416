package com.obsatro.online.sdk.common.internal

typealias kc2 = ProgressObserver
