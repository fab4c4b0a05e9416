/*
 * Wraps a native POI details query built from a single entity id. The constructor stores the id,
 * prepare creates the native object and returns its handle, and dispose hands that handle to
 * nativeDestruct.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class PoiDetailsQuery extends BaseRequestQuery {
    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Zero until prepare runs, then replaced on every prepare call.
     */
    private long nativeHandle;
    private String id;

    public PoiDetailsQuery(String id) {
        this.nativeHandle=0;
        this.id=id;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public long prepare() {
        // No language or other option is applied after construction, only the id.
        nativeHandle=nativeConstruct(id);

        return nativeHandle;
    }

    /**
     * toString.
     *
     * @return string
     */
    @Override
    public String toString() {
        return "PoiDetailsQuery{" +
                "id='" + id + '\'' +
                '}';
    }

    public static native long nativeConstruct(String id);
    public static native void nativeDestruct(long nativeHandle);
}
