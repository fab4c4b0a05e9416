// Stand-in for the Mapbox location engine (mapbox-android-core, not served by any registry here);
// part of the map stand-in, which is no renderer. Its fixes are the ones StandInLocation is given.
package com.mapbox.android.core.location;

import android.os.Handler;
import android.os.Looper;

public final class LocationEngine {
    LocationEngine() {
    }

    /** On the main looper: the current fix, or a failure when there is none. */
    public void getLastLocation(final LocationEngineCallback<LocationEngineResult> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            android.location.Location location = StandInLocation.get();
            if (location != null) {
                callback.onSuccess(new LocationEngineResult(location));
            } else {
                callback.onFailure(new Exception("No location fix."));
            }
        });
    }

    /** The current fix, if any, and each new one, on the looper given (the main looper if null). */
    public void requestLocationUpdates(LocationEngineRequest request,
                                       LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
        StandInLocation.listen(callback, looper == null ? Looper.getMainLooper() : looper);
    }

    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        StandInLocation.unlisten(callback);
    }
}
