package com.obsatro.online.sdk.common.internal

typealias g90 = FilterClickListener
