// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// LatLngBounds: the box around the points given to its Builder.
package com.mapbox.mapboxsdk.geometry

data class LatLngBounds(
    val latitudeNorth: Double,
    val longitudeEast: Double,
    val latitudeSouth: Double,
    val longitudeWest: Double
) {
    fun contains(point: LatLng): Boolean =
        point.latitude in latitudeSouth..latitudeNorth && point.longitude in longitudeWest..longitudeEast

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        fun build(): LatLngBounds {
            require(points.size >= 2) { "Cannot create a LatLngBounds from ${points.size} items" }
            return LatLngBounds(
                points.maxOf { it.latitude }, points.maxOf { it.longitude },
                points.minOf { it.latitude }, points.minOf { it.longitude }
            )
        }
    }
}
