package com.obsatro.online.sdk.common.internal

typealias lh1 = ActivityListViewModel
