// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// m: the short name MapFragment gives the map.
package com.mapbox.mapboxsdk.maps

typealias m = MapboxMap
