package com.obsatro.online.sdk.common.internal

typealias hk = ChatUserHeaderUpdater
