/*
 * Connects batch search to native code under the NativeService contract, forwarding construct,
 * destruct, analytics setup and synchronous requests unchanged to static native methods. Unlike
 * the wrappers that can cancel, it declares no nativeCancel, so cancel does nothing.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

/**
 * This is JNI class for communication with batchApi c++ implementation
 * */
public class NativeBatchSearch extends NativeService<BatchSearchResponse, BatchSearchQuery>{

    static {
        // Static initializer that runs before the first use of the class, so the shared search
        // library is requested before nativeConstruct or any other native method here is linked.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeBatchSearch(String key, String host, String language, String trackingId, String appName, String version) {
        super(key, host, language, trackingId, appName, version);
    }

    public static native long nativeConstruct(String key, String host, String language);
    public static native void nativeDestruct(long ptr);
    public static native void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    public static native BatchSearchResponse nativeRequestSync(long nativePtr, long query);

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
        // empty because batch isn't cancelable
    }

    @Override
    public void initializeAnalytics(long ptr, String trackingId, String appName, String version) {
        nativeInitializeAnalytics(ptr, trackingId, appName, version);
    }

    @Override
    public BatchSearchResponse requestSync(long nativePtr, long query) {
        // Blocks the calling thread until the native call returns, because a JNI call is
        // synchronous; the query is passed as a long value, not as a BatchSearchQuery.
        return nativeRequestSync(nativePtr, query);
    }
}
