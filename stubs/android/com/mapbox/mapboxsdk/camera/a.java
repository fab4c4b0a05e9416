// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// a: makes camera updates; a_2 fits the map to bounds.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class a {
    private a() {
    }

    public static CameraUpdate a_2(LatLngBounds bounds) {
        return map -> map.getProjection().cameraForBounds(bounds);
    }
}
