// Stand-in for the Mapbox location engine (mapbox-android-core, not served by any registry here);
// part of the map stand-in, which is no renderer.
package com.mapbox.android.core.location;

import android.content.Context;

public final class LocationEngineProvider {
    private LocationEngineProvider() {
    }

    public static LocationEngine getBestLocationEngine(Context context) {
        return new LocationEngine();
    }
}
