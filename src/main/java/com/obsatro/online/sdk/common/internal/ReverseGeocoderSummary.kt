/*
 * Records how long one reverse-geocoding query took.
 */
package com.obsatro.online.sdk.common.internal

import kotlin.time.Duration

data class ReverseGeocoderSummary(val queryTime: Duration)
