package com.obsatro.online.sdk.common.internal

typealias ClickRouter = ny
