/*
 * When the map camera stops moving, compares its target with the view model's tracked bounds and
 * posts the result to the filter flag. If no bounds exist yet, nothing is posted.
 */
package com.obsatro.online.sdk.common.internal

import com.mapbox.mapboxsdk.maps.MapboxMap

class CameraIdleListener(val mapBoxMap: MapboxMap, val owner: MapFragment) :
    MapboxMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val viewModel = owner.exploreViewModel
        val position = mapBoxMap.cameraPosition
        val bounds = viewModel.boundsLive.value
        if (bounds != null) {
            // Flags whether the camera target has left the tracked bounds
            viewModel.filterEnabled.postValue(!bounds.contains(position.target))
        }
    }
}
