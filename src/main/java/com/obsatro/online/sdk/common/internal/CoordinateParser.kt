/*
 * Parses a comma-separated string into a GeoPoint made from its first and last comma-separated
 * parts.
 */
package com.obsatro.online.sdk.common.internal

fun String.toCoordinates(): GeoPoint {
    return GeoPoint(split(",").first().toDouble(), split(",").last().toDouble())
}
