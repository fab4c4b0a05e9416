package com.obsatro.online.sdk.common.internal

typealias q30 = EndlessRecyclerScrollListener
