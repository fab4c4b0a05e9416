package com.obsatro.online.sdk.common.internal

typealias bu1 = SwitchState
