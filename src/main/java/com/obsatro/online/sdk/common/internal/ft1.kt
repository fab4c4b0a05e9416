package com.obsatro.online.sdk.common.internal

typealias ft1 = ChatClickListener
