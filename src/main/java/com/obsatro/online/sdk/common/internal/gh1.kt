package com.obsatro.online.sdk.common.internal

typealias gh1 = ProfileViewModel
