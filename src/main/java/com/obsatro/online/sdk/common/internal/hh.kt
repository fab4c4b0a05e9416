package com.obsatro.online.sdk.common.internal

typealias hh = PageFragmentAdapter

/** The pages, as HomeActivity adds them. */
val hh.l get() = fragments
