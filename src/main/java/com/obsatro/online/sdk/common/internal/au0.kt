package com.obsatro.online.sdk.common.internal

typealias au0 = SearchResultsObserver
