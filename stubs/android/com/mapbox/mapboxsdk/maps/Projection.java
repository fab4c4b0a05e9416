// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Projection: Web Mercator between the map and the view's pixels, around the camera target at the
// centre of the padded view; a world of 512 density-independent pixels at zoom 0.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/**
 * Converts between map coordinates and view pixels with plain Web Mercator arithmetic around the
 * camera target, where the SDK asks its native map and also takes bearing and tilt into account;
 * MapView and MapboxMap use fromScreenLocation and centre for taps and drags, and a_2 reaches
 * cameraForBounds.
 */
public final class Projection {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 22.0;

    private final MapView mapView;
    private final MapboxMap map;

    Projection(MapView mapView, MapboxMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.zoom);
        PointF centre = centre();
        return new PointF(
                (float) (centre.x + (x(latLng.getLongitude()) - x(camera.target.getLongitude())) * scale),
                (float) (centre.y + (y(latLng.getLatitude()) - y(camera.target.getLatitude())) * scale));
    }

    /**
     * Package-private in this stub, while the SDK's Projection offers fromScreenLocation publicly.
     */
    LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize(camera.zoom);
        PointF centre = centre();
        double x = x(camera.target.getLongitude()) + (point.x - centre.x) / scale;
        double y = y(camera.target.getLatitude()) + (point.y - centre.y) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    /** The camera that shows the whole of the bounds in the padded view. */
    public CameraPosition cameraForBounds(LatLngBounds bounds) {
        double west = x(bounds.getLongitudeWest());
        double east = x(bounds.getLongitudeEast());
        double north = y(bounds.getLatitudeNorth());
        double south = y(bounds.getLatitudeSouth());
        double centreY = (north + south) / 2;
        LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centreY)))),
                (west + east) / 2 * 360.0 - 180.0);
        double width = mapView.getWidth() - map.padding[0] - map.padding[2];
        double height = mapView.getHeight() - map.padding[1] - map.padding[3];
        double zoom = map.getCameraPosition().zoom;
        if (width > 0 && height > 0) {
            double fit = Math.min(width / Math.max(east - west, 1e-12), height / Math.max(south - north, 1e-12));
            zoom = Math.log(fit / worldSize(0)) / Math.log(2);
        }
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }

    PointF centre() {
        int[] padding = map.padding;
        return new PointF(
                padding[0] + (mapView.getWidth() - padding[0] - padding[2]) / 2f,
                padding[1] + (mapView.getHeight() - padding[1] - padding[3]) / 2f);
    }

    private double worldSize(double zoom) {
        return TILE_SIZE * mapView.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
