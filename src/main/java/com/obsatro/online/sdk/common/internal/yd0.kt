package com.obsatro.online.sdk.common.internal

typealias yd0 = FaqAdapter
