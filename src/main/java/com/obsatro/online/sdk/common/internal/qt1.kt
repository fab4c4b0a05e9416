package com.obsatro.online.sdk.common.internal

typealias qt1 = MatchesViewModel3
