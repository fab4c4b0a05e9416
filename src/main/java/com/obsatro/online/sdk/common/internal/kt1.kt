package com.obsatro.online.sdk.common.internal

typealias kt1 = OpenChatOnMatch
