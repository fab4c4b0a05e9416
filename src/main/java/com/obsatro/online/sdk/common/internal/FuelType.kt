package com.obsatro.online.sdk.common.internal

/** A fuel that a search for fuel stations may be limited to, by its name in the search API. */
@JvmInline
value class FuelType(val type: String)
