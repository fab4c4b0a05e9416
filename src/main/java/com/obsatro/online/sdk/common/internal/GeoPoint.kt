/*
 * Holds a latitude/longitude pair that can travel in a Parcel. The init checks reject out-of-range
 * values with IllegalArgumentException, so every instance, including one rebuilt from a Parcel,
 * lies within [-90, 90] and [-180, 180]. Equality is tolerant: points match when both coordinates
 * differ by less than 1e-05, so GeoPoint(10.0, 20.0) equals GeoPoint(10.000005, 20.0).
 */
package com.obsatro.online.sdk.common.internal

import android.os.Parcel
import android.os.Parcelable

class GeoPoint(
    val latitude: Double,
    val longitude: Double) : Parcelable {
    init {
        // NaN fails this range check, since every comparison with NaN is false.
        require(latitude in -90.0..90.0) { "Latitude value $latitude should be in the range [-90.0, 90.0]" }
        require(longitude in -180.0..180.0) { "Longitude value $longitude should be in the range [-180.0, 180.0]" }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GeoPoint) {
            return false
        }
        val geoPoint = other as GeoPoint
        return Math.abs(latitude - geoPoint.latitude) < COORDINATES_EPSILON &&
                Math.abs(longitude - geoPoint.longitude) < COORDINATES_EPSILON
    }

    /**
     * Returns a constant, since epsilon-based equality admits no finer hash that stays consistent
     * with equals.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "GeoPoint(latitude=$latitude, longitude=$longitude)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // Latitude is written first and createFromParcel reads it first, so the two methods must
        // keep the same order.
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {
        private const val COORDINATES_EPSILON = 1e-05

        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = GeoPointCreator()
    }

    class GeoPointCreator : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(parcel: Parcel): GeoPoint {
            return GeoPoint(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(i: Int): Array<GeoPoint?> {
            return arrayOfNulls(i)
        }
    }
}
