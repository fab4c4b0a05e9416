package com.obsatro.online.sdk.common.internal

typealias mk = gt1
