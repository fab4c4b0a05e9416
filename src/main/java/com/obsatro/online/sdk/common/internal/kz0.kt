package com.obsatro.online.sdk.common.internal

typealias kz0 = MatchesViewModel
