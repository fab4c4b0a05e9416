/*
 * Maps reverse geocoding requests onto native code through NativeService. Each override forwards
 * its arguments unchanged to a static native method and returns its result, and the class declares
 * no fields. nativeCancel is declared after nativeRequestSync, but its position has no effect on
 * how it is bound or called.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * This is JNI class for communication with Reverse Geocoder Api c++ implementation
 * */
public class NativeReverseGeocoder extends NativeService<ReverseGeocoderSearchResponse, ReverseGeocoderSearchQuery> {

    static {
        // Runs during class initialization, so the shared search library is requested before any
        // native call from this class.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeReverseGeocoder(String key, String host, String language, String trackingId, String appName, String version) {
        super(key, host, language, trackingId, appName, version);
    }

    public static native long nativeConstruct(String key, String host, String language);
    public static native void nativeDestruct(long ptr);
    public native static void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    public static native ReverseGeocoderSearchResponse nativeRequestSync(long nativePtr, long query);
    public static native void nativeCancel(long nativePtr);

    @Override
    public long construct(String key, String host, String language) {
        return nativeConstruct(key, host, language);
    }

    @Override
    public void destruct(long ptr) {
        nativeDestruct(ptr);
    }

    @Override
    public void cancel(long ptr) {
        // Cancel is forwarded here, unlike the batch, fuzzy and EV availability wrappers, which
        // leave it empty.
        nativeCancel(ptr);
    }

    @Override
    public void initializeAnalytics(long ptr, String trackingId, String appName, String version) {
        nativeInitializeAnalytics(ptr, trackingId, appName, version);
    }

    @Override
    public ReverseGeocoderSearchResponse requestSync(long nativePtr, long query) {
        return nativeRequestSync(nativePtr, query);
    }
}
