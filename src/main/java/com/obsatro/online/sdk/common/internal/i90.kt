package com.obsatro.online.sdk.common.internal

typealias i90 = FilterClickListener3
