package com.obsatro.online.sdk.common.internal

typealias w41 = MyStoryFragment
