/*
 * Bundles a duration with two distances, the second named offset.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.time.Duration

data class Detour internal constructor(
    val duration: Duration,
    val distance: Distance,
    val offset: Distance
)
