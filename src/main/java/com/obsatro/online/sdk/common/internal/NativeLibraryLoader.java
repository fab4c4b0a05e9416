/*
 * Loads the mapbox-gl native library once, guarded by the static loaded flag under the class lock;
 * a link failure is logged, reported and clears the flag so a later call retries.
 */
package com.obsatro.online.sdk.common.internal;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.log.Logger;

public abstract class NativeLibraryLoader {

    public static boolean loaded;
    public static volatile NativeLibraryFactory.NativeLibraryHolder factory;

    static {
        ((MapModuleProvider) Mapbox.getModuleProvider()).getClass();
        new NativeLibraryFactory();
        factory = new NativeLibraryFactory.NativeLibraryHolder(0);
    }

    /**
     * Loads native library.
     */
    public synchronized static void loadLibrary() {
        try {
            if (!loaded) {
                loaded = true;
                // fails early when no holder is set
                factory.getClass();
                System.loadLibrary("mapbox-gl");
            }
        } catch (UnsatisfiedLinkError error) {
            loaded = false;
            Logger.e("Mbgl-LibraryLoader", "Failed to load native shared library.", error);
            ErrorReporter.report("Failed to load native shared library.", error);
        }
    }
}
