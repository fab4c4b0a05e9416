package com.obsatro.online.sdk.common.internal

typealias SessionExpiryHandler = LiveStore
