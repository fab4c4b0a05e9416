// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
package com.mapbox.mapboxsdk.style.sources

class GeoJsonOptions : HashMap<String, Any>()
