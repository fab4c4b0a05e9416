package com.obsatro.online.sdk.common.internal

typealias gu0 = SearchViewModel
