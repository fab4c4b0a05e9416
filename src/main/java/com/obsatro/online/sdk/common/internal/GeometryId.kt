package com.obsatro.online.sdk.common.internal

/** The id under which a search result's additional data is asked for. */
@JvmInline
value class GeometryId(val value: String)
