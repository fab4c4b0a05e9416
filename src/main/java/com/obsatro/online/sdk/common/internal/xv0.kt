package com.obsatro.online.sdk.common.internal

typealias xv0 = LoginViewModel2
