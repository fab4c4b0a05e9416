package com.obsatro.online.sdk.common.internal

/**
 * The Polygon geometry.
 *
 * Represents area confined by set of vertices (or points).
 * @property vertices list of vertices of polygon.
 * **Note** Maximum count of allowed vertices here is 50.
 */
data class PolygonGeometry(
    val vertices: List<GeoPoint>
) : Geometry() {
    /**
     * More than 50 vertices throws IllegalArgumentException. An empty list, or exactly 50, is
     * accepted.
     */
    init {
        if (vertices.size > 50) {
            throw IllegalArgumentException("Each polygon can contain up to 50 vertices.")
        }
    }
}
