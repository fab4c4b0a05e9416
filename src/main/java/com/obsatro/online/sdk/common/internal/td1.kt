package com.obsatro.online.sdk.common.internal

typealias td1 = ProfileFragment
