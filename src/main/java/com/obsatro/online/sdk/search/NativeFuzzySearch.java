/*
 * Routes fuzzy search through NativeService to native code: construct, destruct,
 * initializeAnalytics and requestSync each call the static native method of the same name with a
 * native prefix. Cancel is left empty because no nativeCancel is declared.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

/**
 * This is JNI class for communication with fuzzyApi c++ implementation
 * */

public class NativeFuzzySearch extends NativeService<FuzzySearchResponse, FuzzySearchQuery>{

    static {
        // Runs once when the class is loaded, so the search library is requested before any native
        // method below is first called; the same library name appears in every search wrapper.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeFuzzySearch(String key, String host, String language, String trackingId, String appName, String version) {
        super(key, host, language, trackingId, appName, version);
    }

    public static native long nativeConstruct(String key, String host, String language);
    public static native void nativeDestruct(long ptr);
    public static native void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    /**
     * Takes the query as a long, not as a FuzzySearchQuery.
     */
    public static native FuzzySearchResponse nativeRequestSync(long nativePtr, long query);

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
        // fuzzy search isn't cancelable
    }

    @Override
    public void initializeAnalytics(long ptr, String trackingId, String appName, String version) {
        nativeInitializeAnalytics(ptr, trackingId, appName, version);
    }

    @Override
    public FuzzySearchResponse requestSync(long nativePtr, long query) {
        return nativeRequestSync(nativePtr, query);
    }
}
