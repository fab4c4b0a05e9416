package com.obsatro.online.sdk.common.internal

typealias pe0 = ItemClickListener2
