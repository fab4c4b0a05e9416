package com.obsatro.online.sdk.common.internal

typealias og = ProfileViewModel3
