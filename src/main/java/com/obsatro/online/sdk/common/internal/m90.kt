package com.obsatro.online.sdk.common.internal

typealias m90 = FilterActivityClickListener
