package com.obsatro.online.sdk.common.internal

typealias cu0 = SearchTextWatcher
