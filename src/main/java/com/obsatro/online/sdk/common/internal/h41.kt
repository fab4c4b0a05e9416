package com.obsatro.online.sdk.common.internal

typealias h41 = CancelClickListener
