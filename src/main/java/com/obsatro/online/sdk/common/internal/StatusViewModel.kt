package com.obsatro.online.sdk.common.internal

typealias StatusViewModel = ChatListViewModel
