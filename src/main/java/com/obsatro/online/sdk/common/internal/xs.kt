package com.obsatro.online.sdk.common.internal

typealias xs = ProfileViewModel4
