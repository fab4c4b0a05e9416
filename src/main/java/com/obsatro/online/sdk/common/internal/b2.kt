package com.obsatro.online.sdk.common.internal

typealias b2 = ViewClickRouter
