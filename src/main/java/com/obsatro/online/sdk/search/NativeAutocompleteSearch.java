/*
 * Binds autocomplete search to native code through the NativeService contract. Every override is a
 * one-line forward to the matching static native method, and with no fields declared the class
 * holds nothing between calls.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

/**
 * This is JNI class for communication with autocompleteApi c++ implementation
 * */

public class NativeAutocompleteSearch extends NativeService<AutocompleteSearchResponse, AutocompleteSearchQuery>{

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeAutocompleteSearch(String key, String host, String language, String trackingId, String appName, String version) {
        // The first three values match construct's parameters and the last three match
        // initializeAnalytics's; this constructor only hands them to NativeService.
        super(key, host, language, trackingId, appName, version);
    }

    public native static long nativeConstruct(String key, String host, String language);
    public native static void nativeDestruct(long ptr);
    public native static void nativeCancel(long ptr);
    public native static void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    /**
     * The query travels as a long rather than as an AutocompleteSearchQuery, and requestSync
     * returns the response object from native code without touching it.
     */
    public native static AutocompleteSearchResponse nativeRequestSync(long nativePtr, long query);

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
    public AutocompleteSearchResponse requestSync(long nativePtr, long query) {
        return nativeRequestSync(nativePtr, query);
    }
}
