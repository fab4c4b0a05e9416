/*
 * Handles map taps by converting the tapped LatLng to screen pixels and querying the
 * unclustered-points layer in a 20-pixel square around that spot. The first feature found goes to
 * MapFragment.showMarkerDetail. The method returns true, consuming the click, only when something
 * was hit.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.PointF
import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class UnclusteredPointClickListener(
    private val mapBoxMap: MapboxMap,
    private val mapFragment: MapFragment
) : MapboxMap.OnMapClickListener {

    override fun onMapClick(point: LatLng): Boolean {
        val p: PointF = mapBoxMap.projection.toScreenLocation(point)
        val x = p.x
        val y = p.y
        val list: List<Feature> =
            mapBoxMap.queryRenderedFeatures(
                RectF(x - 10, y - 10, x + 10, y + 10),
                UNCLUSTERED_POINTS
            )
        return if (list.isNotEmpty()) {
            // When several points overlap, only the first returned feature is shown.
            mapFragment.showMarkerDetail(list[0])
            true
        } else false
    }

    companion object {
        private const val UNCLUSTERED_POINTS = "unclustered-points"
    }
}
