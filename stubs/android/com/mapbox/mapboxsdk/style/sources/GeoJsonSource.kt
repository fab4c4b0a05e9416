// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// GeoJsonSource: keeps the features last set on it (b); the options (clustering) are kept, not applied.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.FeatureCollection

class GeoJsonSource(
    id: String,
    featureCollection: FeatureCollection?,
    val options: GeoJsonOptions?
) : Source(id) {

    var featureCollection: FeatureCollection? = featureCollection
        private set

    /** Replaces the features. */
    fun b(featureCollection: FeatureCollection) {
        this.featureCollection = featureCollection
    }
}
