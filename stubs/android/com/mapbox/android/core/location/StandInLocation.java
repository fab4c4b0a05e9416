// Part of the stand-in for the Mapbox location engine (mapbox-android-core, not served by any
// registry here), which is no renderer: the device's location, as a test or a run sets it.
// Starts with none. set() hands the new fix to every callback that asked for updates.
package com.mapbox.android.core.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInLocation {
    private static Location location;
    private static final Map<LocationEngineCallback<LocationEngineResult>, Handler> listeners =
            new LinkedHashMap<>();

    private StandInLocation() {
    }

    /** A new fix, delivered to each listening callback on its looper. */
    public static synchronized void set(double latitude, double longitude) {
        location = new Location("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        for (Map.Entry<LocationEngineCallback<LocationEngineResult>, Handler> listener : listeners.entrySet()) {
            deliver(listener.getKey(), listener.getValue());
        }
    }

    /** No fix and no listeners, as at start. */
    public static synchronized void clear() {
        location = null;
        listeners.clear();
    }

    static synchronized Location get() {
        return location == null ? null : new Location(location);
    }

    static synchronized void listen(LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
        Handler handler = new Handler(looper);
        listeners.put(callback, handler);
        if (location != null) deliver(callback, handler);
    }

    static synchronized void unlisten(LocationEngineCallback<LocationEngineResult> callback) {
        listeners.remove(callback);
    }

    private static void deliver(final LocationEngineCallback<LocationEngineResult> callback, Handler handler) {
        final LocationEngineResult result = new LocationEngineResult(new Location(location));
        handler.post(() -> callback.onSuccess(result));
    }
}
