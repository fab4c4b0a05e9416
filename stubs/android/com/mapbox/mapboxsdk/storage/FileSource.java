// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// FileSource: fetches and caches nothing, so activating it does nothing.
package com.mapbox.mapboxsdk.storage;

import android.content.Context;

public final class FileSource {
    private static FileSource instance;

    private FileSource() {
    }

    public static synchronized FileSource b(Context context) {
        if (instance == null) instance = new FileSource();
        return instance;
    }

    public void activate() {
    }

    public void deactivate() {
    }
}
