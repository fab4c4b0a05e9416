/*
 * Latitude/longitude rectangle given by its top-left and bottom-right points. Construction rejects
 * a top edge south of the bottom edge, but longitudes are not compared, so either order is
 * accepted. Equality and hashing depend only on the two defining points.
 */
package com.obsatro.online.sdk.common.internal

class GeoBoundingBox(
    val topLeft: GeoPoint,
    val bottomRight: GeoPoint,
) {
    init {
        // Equal latitudes pass, so a zero-height box is allowed.
        require(topLeft.latitude >= bottomRight.latitude) {
            "The top left latitude must be larger than or equal to the bottom right latitude"
        }
    }

    /**
     * Built fresh on each read, in the order top-left, top-right, bottom-right, bottom-left; e.g.
     * topLeft (10, 0) and bottomRight (5, 8) give (10,0), (10,8), (5,8), (5,0).
     */
    val corners: List<GeoPoint>
        get() = listOf(
            topLeft,
            GeoPoint(topLeft.latitude, bottomRight.longitude),
            bottomRight,
            GeoPoint(bottomRight.latitude, topLeft.longitude),
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoBoundingBox) return false

        if (topLeft != other.topLeft) return false
        if (bottomRight != other.bottomRight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoBoundingBox(topLeft=$topLeft, bottomRight=$bottomRight)"
    }

    companion object
}
