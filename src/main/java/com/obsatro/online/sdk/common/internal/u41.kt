package com.obsatro.online.sdk.common.internal

typealias u41 = MatchesViewModel4
