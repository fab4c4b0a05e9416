package com.obsatro.online.sdk.common.internal

typealias UserActivityCallback = l60
