package com.obsatro.online.sdk.common.internal

typealias j90 = FilterClickListener4
