package com.obsatro.online.sdk.common.internal

typealias zt0 = LocationSelectionCallback
