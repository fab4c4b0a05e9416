// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// MapboxMap: keeps the camera, the style with its sources and layers, and the listeners; camera
// changes take effect at once and then call the camera idle listeners.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MapboxMap {

    /** The gesture listener, which leads back to the map view. */
    public final MapView.c f;
    /** The projection. */
    public final Projection c;
    /** The location component. */
    public final LocationComponent j;
    /** Left, top, right, bottom padding in pixels. */
    final int[] padding = new int[4];
    private final MapView mapView;
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0);
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        f = new MapView.c(mapView);
        c = new Projection(mapView, this);
        j = new LocationComponent(this);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return c;
    }

    /** The loaded style, null before the first one has loaded. */
    public Style getStyle() {
        return style;
    }

    public Style e() {
        return style;
    }

    /** Sets the padding that the camera centre leaves around the map. */
    public void j(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Loads a new style on the main looper; the one before it stops being valid. */
    public void setStyle(String uri, Style.OnStyleLoaded listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (style != null) style.f = false;
            style = new Style();
            style.f = true;
            if (listener != null) listener.onStyleLoaded(style);
        });
    }

    /** Sets the camera at once, whatever the duration, and calls the camera idle listeners. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = update.getCameraPosition(this);
        cameraIdle();
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapView.z.f.add(listener);
    }

    /** The point features of the named layers' GeoJSON sources that lie inside the box on screen. */
    public List<Feature> queryRenderedFeatures(RectF box, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        List<String> wanted = Arrays.asList(layerIds);
        for (Layer layer : style.layers) {
            if (!wanted.isEmpty() && !wanted.contains(layer.getId())) continue;
            Source source = style.j(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            FeatureCollection collection = ((GeoJsonSource) source).getFeatureCollection();
            if (collection == null || collection.features() == null) continue;
            for (Feature feature : collection.features()) {
                if (!(feature.geometry() instanceof Point) || found.contains(feature)) continue;
                Point point = (Point) feature.geometry();
                PointF onScreen = c.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                if (box.contains(onScreen.x, onScreen.y)) found.add(feature);
            }
        }
        return found;
    }

    /** A drag: the camera centre follows the finger, without an idle until the finger lifts. */
    void scrollBy(float dx, float dy) {
        PointF centre = c.centre();
        LatLng target = c.fromScreenLocation(new PointF(centre.x + dx, centre.y + dy));
        cameraPosition = new CameraPosition(target, cameraPosition.zoom);
    }

    void cameraIdle() {
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        /** True consumes the click; false lets the next listener have it. */
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }
}
