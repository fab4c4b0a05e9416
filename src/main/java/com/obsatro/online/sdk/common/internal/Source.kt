package com.obsatro.online.sdk.common.internal

/** Where a search result came from. */
enum class Source { ONLINE }
