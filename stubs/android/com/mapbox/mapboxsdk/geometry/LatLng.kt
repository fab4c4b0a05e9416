// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
package com.mapbox.mapboxsdk.geometry

data class LatLng(val latitude: Double, val longitude: Double)
