package com.obsatro.online.sdk.common.internal

typealias g60 = ExploreFragment
