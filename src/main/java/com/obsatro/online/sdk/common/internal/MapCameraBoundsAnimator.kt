/*
 * Moves a Mapbox map's camera to the bounds in each command it receives; a null command does
 * nothing.
 */
package com.obsatro.online.sdk.common.internal

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Animates the map to given bounds with an optional animation.
 */
class MapCameraBoundsAnimator(
    private val mapboxMap: MapboxMap
) : (Pair<LatLngBounds, Boolean>?) -> Unit {

    override fun invoke(animationCommand: Pair<LatLngBounds, Boolean>?) {
        animationCommand?.apply {
            val cameraUpdate = com.mapbox.mapboxsdk.camera.a.a_2(first)
            // The Boolean sets the duration: true animates over 800 ms, while false takes 1 ms, so
            // the move looks instant.
            mapboxMap.animateCamera(
                cameraUpdate,
                if (second) 800 else 1
            )
        }
    }
}
