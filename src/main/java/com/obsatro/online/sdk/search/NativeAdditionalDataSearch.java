/*
 * Adapts a native additional-data search to the NativeService contract. Each override forwards its
 * arguments unchanged to a static native method with the same name plus a native prefix. The class
 * declares no fields, so it keeps no Java state of its own. Responses come back as
 * AdditionalDataSearchResponse objects built on the native side, while the query reaches native
 * code only as a long.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

/**
 * This is JNI class for communication with additionalDataApi c++ implementation
 * */
public class NativeAdditionalDataSearch extends NativeService<AdditionalDataSearchResponse, AdditionalDataSearchQuery>{

    static {
        // Runs once when the class is initialized, so the native search library is requested
        // before any native method here can be linked; a call to a native method that was never
        // linked throws UnsatisfiedLinkError.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeAdditionalDataSearch(String key, String host, String language, String trackingId, String appName, String version) {
        super(key, host, language, trackingId, appName, version);
    }

    public static native long nativeConstruct(String key, String host, String language);
    public static native void nativeDestruct(long ptr);
    public static native void nativeCancel(long ptr);
    public native static void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    public static native AdditionalDataSearchResponse nativeRequestSync(long nativePtr, long query);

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
    public AdditionalDataSearchResponse requestSync(long nativePtr, long query) {
        return nativeRequestSync(nativePtr, query);
    }
}
