// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// l: the step posted on the map view once it has a surface: it makes the map and calls the
// callbacks that wait for it.
package com.mapbox.mapboxsdk.maps;

import java.util.ArrayList;

public final class l implements Runnable {
    private final MapView mapView;

    public l(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void run() {
        if (mapView.destroyed || mapView.o != null) return;
        MapboxMap map = new MapboxMap(mapView);
        mapView.o = map;
        // A view already started starts its map's location component too.
        map.j.started = mapView.C;
        for (OnMapReadyCallback callback : new ArrayList<>(mapView.b.a)) {
            callback.onMapReady(map);
        }
        mapView.b.a.clear();
    }
}
