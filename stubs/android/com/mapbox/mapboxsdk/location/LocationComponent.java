// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// LocationComponent: the map's user-location part. Nothing is drawn; while enabled and started it
// asks its location engine for fixes and keeps the last one.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.obsatro.online.sdk.common.internal.CompassEngine;
import com.obsatro.online.sdk.common.internal.LocationAnimatorCoordinator;
import com.obsatro.online.sdk.common.internal.LocationCameraController;
import com.obsatro.online.sdk.common.internal.LocationLayerController;
import com.obsatro.online.sdk.common.internal.StaleStateListener;
import com.obsatro.online.sdk.common.internal.StaleStateManager;
import com.obsatro.online.sdk.common.internal.UserLocationOptions;

public final class LocationComponent {
    private static final long INTERVAL_MS = 1000L;

    public final MapboxMap mapboxMap;
    public boolean initialized;
    public boolean started;
    public boolean enabled;
    public boolean isLayerReady;
    /** The last fix from the engine; null until one has come. */
    public Location lastLocation;
    public LocationEngine locationEngine;
    public final LocationEngineCallback<LocationEngineResult> locationEngineCallback =
            new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    if (result.getLocation() != null) lastLocation = result.getLocation();
                }

                @Override
                public void onFailure(Exception exception) {
                }
            };
    /** Taps on the user's location: nothing is drawn there, so none is taken. */
    public final MapboxMap.OnMapClickListener mapClickListener = point -> false;
    public final MapboxMap.OnMapLongClickListener mapLongClickListener = point -> false;
    private boolean updating;
    /** The parts that MapFragment builds on the first activation, and the options last applied. */
    public UserLocationOptions options;
    public LocationLayerController layerController;
    public LocationCameraController cameraController;
    public LocationAnimatorCoordinator animatorCoordinator;
    public CompassEngine compassEngine;
    public StaleStateManager staleStateManager;
    /** Listeners that the SDK's parts call back; nothing here calls them. */
    public final Object renderModeListener = null;
    public final Object transform = null;
    public final Object cameraTrackingListener = null;
    public final Object cameraMoveInvalidateListener = null;
    /** A stale location changes nothing that is drawn, as nothing is. */
    public final StaleStateListener staleStateListener = isStale -> {
    };

    public LocationComponent(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** Swaps the engine: the old one's updates stop, the new one's start if the component runs. */
    public void setLocationEngine(LocationEngine engine) {
        stopUpdates();
        locationEngine = engine;
        onLocationLayerStart();
    }

    /** Nothing is drawn, so the mode changes nothing. */
    public void setRenderMode(int renderMode) {
    }

    /** The camera does not follow the user here, so the mode changes nothing. */
    public void setCameraMode(int cameraMode) {
    }

    public void onLocationLayerStart() {
        if (!initialized || !started || !enabled || locationEngine == null || updating) return;
        updating = true;
        locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(INTERVAL_MS).build(),
                locationEngineCallback, Looper.getMainLooper());
        locationEngine.getLastLocation(locationEngineCallback);
    }

    public void onLocationLayerStop() {
        stopUpdates();
    }

    public void checkActivationState() {
        if (!initialized) throw new IllegalStateException("The location component is not activated.");
    }

    /** Nothing is drawn, so there is no circle to pulse. */
    public void startPulsingCircle() {
    }

    private void stopUpdates() {
        if (updating && locationEngine != null) locationEngine.removeLocationUpdates(locationEngineCallback);
        updating = false;
    }
}
