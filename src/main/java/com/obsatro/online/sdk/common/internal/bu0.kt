package com.obsatro.online.sdk.common.internal

typealias bu0 = ProgressVisibilityHandler
