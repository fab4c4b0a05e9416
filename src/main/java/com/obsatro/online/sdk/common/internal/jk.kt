package com.obsatro.online.sdk.common.internal

typealias jk = ChatHistoryBroadcastLambda
