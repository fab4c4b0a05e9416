package com.obsatro.online.sdk.common.internal

typealias pk = ChatInputWatcher
