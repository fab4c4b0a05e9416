/*
 * Bundles the inputs of a reverse geocoding request for one position and rejects out-of-range
 * values when built.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Locale

internal data class ReverseGeocoderOptions(
    val position: GeoPoint,
    val heading: Angle? = null,
    val radius: Distance = DEFAULT_RADIUS,
    val roadUses: Set<RoadUse> = emptySet(),
    val areaTypes: Set<AreaType> = emptySet(),
    val locale: Locale = Locale.getDefault(),
    val preferClosestAccurateAddress: Boolean = false,
    val fetchGeometry: Boolean = false,
) {

    init {
        // Both bounds are inclusive: 1 m and 5000 m pass, while 0.5 m or 6000 m throw
        // IllegalArgumentException.
        require(radius in MIN_RADIUS..MAX_RADIUS) { "Radius must be in the range ${MIN_RADIUS.valueIn(Distance.DistanceUnit.METER)}m and ${MAX_RADIUS.valueIn(Distance.DistanceUnit.METER)}m" }
        // A null heading is allowed; otherwise it must lie between -360 and 360 degrees inclusive.
        require(heading == null || heading.valueIn(Angle.AngleUnit.Degree) in -360.0..360.0) { "Heading must be in the range -360.0degrees and 360.0 degrees" }
    }

    companion object {
        private val DEFAULT_RADIUS = Distance.meters(500.0)
        private val MIN_RADIUS = Distance.meters(1.0)
        private val MAX_RADIUS = Distance.meters(5000.0)
    }
}
