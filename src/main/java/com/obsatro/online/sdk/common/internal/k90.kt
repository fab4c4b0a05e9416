package com.obsatro.online.sdk.common.internal

typealias k90 = FilterClickListener5
