/*
 * Wraps native place-by-id lookups in the NativeService contract. Each override relays its
 * arguments to the static native method of the same name plus a native prefix and returns any
 * result unchanged. No fields are declared, so nothing is cached on the Java side between calls.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdQuery;
import com.obsatro.online.sdk.search.data.placebyid.PlaceByIdResponse;

/**
 * This is JNI class for communication with placeById c++ implementation
 * */
public class NativePlaceById extends NativeService<PlaceByIdResponse, PlaceByIdQuery> {

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativePlaceById(String key, String host, String language, String trackingId, String appName, String version) {
        // Only delegates to NativeService; none of the six values is checked or stored here.
        super(key, host, language, trackingId, appName, version);
    }

    public static native long nativeConstruct(String key, String host, String language);
    public static native void nativeDestruct(long ptr);
    public static native void nativeCancel(long ptr);
    public static native void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    public static native PlaceByIdResponse nativeRequestSync(long nativePtr, long query);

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
        nativeCancel(ptr);
    }

    @Override
    public void initializeAnalytics(long ptr, String trackingId, String appName, String version) {
        nativeInitializeAnalytics(ptr, trackingId, appName, version);
    }

    @Override
    public PlaceByIdResponse requestSync(long nativePtr, long query) {
        // Receives the query as a long and returns the native response object directly.
        return nativeRequestSync(nativePtr, query);
    }
}
