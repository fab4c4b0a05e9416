package com.obsatro.online.sdk.common.internal

/** An EV charging connector that a search may be limited to, by its name in the search API. */
@JvmInline
value class ConnectorType(val type: String)
