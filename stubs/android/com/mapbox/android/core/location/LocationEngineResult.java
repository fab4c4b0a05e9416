// Stand-in for the Mapbox location engine (mapbox-android-core, not served by any registry here);
// part of the map stand-in, which is no renderer.
package com.mapbox.android.core.location;

import android.location.Location;

public final class LocationEngineResult {
    private final Location location;

    LocationEngineResult(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
