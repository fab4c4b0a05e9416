package com.obsatro.online.sdk.common.internal

typealias ij0 = MapViewModel
