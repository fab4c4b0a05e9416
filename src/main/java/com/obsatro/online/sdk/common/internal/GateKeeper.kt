package com.obsatro.online.sdk.common.internal

/** A named boolean feature gate. */
data class GateKeeper(
    val name     : String,
    val value    : Boolean
)
