package com.obsatro.online.sdk.common.internal

typealias hh = PageFragmentAdapter
