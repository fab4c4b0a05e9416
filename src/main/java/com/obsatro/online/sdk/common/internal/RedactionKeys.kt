package com.obsatro.online.sdk.common.internal

/** Query parameters and headers whose values the request log hides. */
object RedactionKeys {
    val QUERY_PARAMS = listOf("key")
    val HEADER_KEYS = listOf("Authorization")
}
