package com.obsatro.online.sdk.common.internal

typealias h90 = FilterClickListener2
