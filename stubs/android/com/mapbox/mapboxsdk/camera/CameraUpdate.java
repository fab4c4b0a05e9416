// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// CameraUpdate: the camera a map should move to.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap map);
}
