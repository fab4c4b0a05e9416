package com.obsatro.online.sdk.common.internal

typealias fk = ChatActivityRefresher
