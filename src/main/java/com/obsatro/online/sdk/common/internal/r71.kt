package com.obsatro.online.sdk.common.internal

typealias r71 = AuthViewModel
