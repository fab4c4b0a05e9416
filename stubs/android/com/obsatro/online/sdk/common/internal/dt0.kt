// Stand-in for the Mapbox Maps SDK (not served by any registry here): the style set-up step that
// the map code runs once a style loads (the label language). The stand-in draws no labels, so
// there is nothing to set up.
package com.obsatro.online.sdk.common.internal

import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class dt0(val mapView: MapView, val mapboxMap: MapboxMap, val style: Style) {
    fun setup() {
    }
}
