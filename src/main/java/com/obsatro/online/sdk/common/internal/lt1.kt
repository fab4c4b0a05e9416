package com.obsatro.online.sdk.common.internal

typealias lt1 = HideDoubleHeartLambda
