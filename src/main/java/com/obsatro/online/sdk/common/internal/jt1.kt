package com.obsatro.online.sdk.common.internal

typealias jt1 = StartChatProgressObserver
