package com.obsatro.online.sdk.common.internal

typealias ik = ChatProgressVisibilityHandler
