package com.obsatro.online.sdk.common.internal

typealias wy = ViewClickHandler
