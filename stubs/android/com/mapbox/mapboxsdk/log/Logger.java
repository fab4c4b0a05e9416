// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Logger: keeps nothing.
package com.mapbox.mapboxsdk.log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message, Throwable error) {
    }
}
