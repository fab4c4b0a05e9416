// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// CameraPosition: where the camera looks and how near.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
