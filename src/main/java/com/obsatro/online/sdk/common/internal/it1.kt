package com.obsatro.online.sdk.common.internal

typealias it1 = StartChatResultHandler
