/*
 * Pairs a GeoPoint with an optional altitude, which is null when left out.
 */
package com.obsatro.online.sdk.common.internal

data class GeoJsonPosition(
    val coordinates: GeoPoint,
    val altitude: Double? = null
)
