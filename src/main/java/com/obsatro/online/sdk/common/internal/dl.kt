package com.obsatro.online.sdk.common.internal

typealias dl = ChatListViewModel
