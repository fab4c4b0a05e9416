// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Mapbox: the access token is not needed and not kept; there is no telemetry.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;

    private Mapbox() {
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox();
        return instance;
    }

    /** Null: nothing is reported. */
    public static Telemetry getTelemetry() {
        return null;
    }

    public interface Telemetry {
        void onAppUserTurnstileEvent();
    }
}
