package com.obsatro.online.sdk.common.internal

typealias kk = SendButtonStateListener
