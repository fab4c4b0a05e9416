package com.obsatro.online.sdk.common.internal

typealias d6 = ActivityApi
