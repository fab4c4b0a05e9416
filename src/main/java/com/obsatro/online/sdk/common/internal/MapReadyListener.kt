/*
 * Finishes map setup once Mapbox reports the map ready. It saves the map on the fragment, applies
 * the style from resources, and starts camera bound animations fed by the view model.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback

/*
    On map ready listener
 */

class MapReadyListener(private val mapFragment: MapFragment) : OnMapReadyCallback {

    override fun onMapReady(mapboxMap: MapboxMap) {
        // Saved before styling, so the fragment holds the map from here on.
        mapFragment.mapboxMap = mapboxMap
        mapboxMap.setStyle(mapFragment.getString(R.string.mapbox_style_url),
            vw0(mapboxMap, mapFragment))

        mapFragment.observeLiveData(mapFragment.exploreViewModel.cameraBounds, MapCameraBoundsAnimator(mapboxMap))
    }
}
