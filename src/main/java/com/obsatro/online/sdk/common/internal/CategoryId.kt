package com.obsatro.online.sdk.common.internal

/** A POI category that a search is limited to. */
@JvmInline
value class CategoryId(val value: Int)
