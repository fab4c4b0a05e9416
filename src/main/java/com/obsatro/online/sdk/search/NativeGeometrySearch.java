/*
 * Backs geometry search with native code under the NativeService contract. Each of the five
 * overrides is a direct forward to a static native method, cancel included, so a cancel call
 * reaches native code through nativeCancel. The class itself keeps no fields.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

/**
 * This is JNI class for communication with geometrySearchApi c++ implementation
 * */
public class NativeGeometrySearch extends NativeService<GeometrySearchResponse, GeometrySearchQuery> {

    static {
        // Static initialization requests the shared search library before any native method in
        // this class is used.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");

    }

    public NativeGeometrySearch(String key, String host, String language, String trackingId, String appName, String version) {
        super(key, host, language, trackingId, appName, version);
    }

    public native static long nativeConstruct(String key, String host, String language);
    public native static void nativeDestruct(long ptr);
    public native static void nativeCancel(long ptr);
    public native static void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    /**
     * Declared static, so the native side receives the class rather than an instance; the instance
     * override requestSync only relays the two longs.
     */
    public native static GeometrySearchResponse nativeRequestSync(long nativePtr, long query);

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
    public GeometrySearchResponse requestSync(long nativePtr, long query) {
        return nativeRequestSync(nativePtr, query);
    }
}
