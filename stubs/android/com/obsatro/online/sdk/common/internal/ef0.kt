// Stand-in for the Mapbox Maps SDK (not served by any registry here): GeoJsonOptions, under the short name the map code gives it.
package com.obsatro.online.sdk.common.internal

typealias ef0 = com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
