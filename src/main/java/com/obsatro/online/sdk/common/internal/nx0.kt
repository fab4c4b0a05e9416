/*
 * Turns a device location into map bounds sized by the saved filter distance, or uses the position
 * stored in the filter preferences when no location is given. `d()` resolves the location and
 * calls `e()`, which posts the bounds together with a flag to `i`, and then posts bounds to `k`.
 * The companion builds a square around a centre point and converts it from Google to Mapbox
 * bounds.
 */
package com.obsatro.online.sdk.common.internal

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.filter.ActivityFilterData

class nx0(val g: PreferenceDataHelper, val h: ps0) : gf() {
    var m = false
    val i = sr1<Pair<LatLngBounds, Boolean>>()
    val j = e41<Boolean>()
    val k = e41<LatLngBounds>()
    val l = sr1<List<ActivityFilterData>>()

    /** Falls back to the saved filter position when no location is given. */
    fun d(location: Location?) {
        val prefs = g
        var current = location
        if (current == null) {
            val data = prefs.getFilterData()
            // Latitude and longitude must both be present; if either is null there is no fallback,
            // and `d()` posts nothing.
            current = if (data != null && data.lat != null && data.long != null) {
                val fallback = Location("")
                fallback.latitude = data.lat!!.toDouble()
                fallback.longitude = data.long!!.toDouble()
                fallback
            } else {
                null
            }
        }
        if (current != null) {
            // `e()` posts to `i` only when miles is set, while `k` below always gets bounds,
            // collapsing to the centre point when miles is null.
            e(current, true)
            val bounds = k
            val center = LatLng(current.latitude, current.longitude)
            val data = prefs.getFilterData()
            val miles = data?.miles
            // Miles to metres.
            val radius = if (miles != null) miles * 1.609 * 1000 else 0.0
            bounds.k(nx0.g(nx0.f(center, radius)))
        }
    }

    fun e(userLocation: Location, selected: Boolean) {
        val data = g.getFilterData()
        if (data != null) {
            val miles = data.miles
            if (miles != null) {
                val pair = nx0.g(
                    nx0.f(LatLng(userLocation.latitude, userLocation.longitude), miles * 1.609 * 1000)
                ) to selected
                i.k(pair)
            }
        }
    }

    companion object a {
        /** Square bounds whose corners lie [radius] times sqrt(2) from [center]. */
        @JvmStatic
        fun f(center: LatLng, radius: Double): com.google.android.gms.maps.model.LatLngBounds {
            // With bearings 225 and 45 on the diagonals, corners at √2 × radius put each side one
            // radius from the centre. For example, a radius of 8045 gives a distance of about
            // 11377.
            val distance = Math.sqrt(2.0) * radius
            val southwest = kf0.o(center, distance, 225.0)
            val northeast = kf0.o(center, distance, 45.0)
            return com.google.android.gms.maps.model.LatLngBounds(southwest, northeast)
        }

        @JvmStatic
        fun g(bounds: com.google.android.gms.maps.model.LatLngBounds): LatLngBounds {
            // Including only the two corners makes the Mapbox bounds span exactly the same
            // rectangle.
            val builder = LatLngBounds.Builder()
            val southwest = bounds.southwest
            builder.include(com.mapbox.mapboxsdk.geometry.LatLng(southwest.latitude, southwest.longitude))
            val northeast = bounds.northeast
            builder.include(com.mapbox.mapboxsdk.geometry.LatLng(northeast.latitude, northeast.longitude))
            return builder.build()
        }
    }
}
