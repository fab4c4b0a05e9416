// Stand-in for the Mapbox location engine (mapbox-android-core, not served by any registry here);
// part of the map stand-in, which is no renderer.
package com.mapbox.android.core.location;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
