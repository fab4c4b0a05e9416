/*
 * Holds the optional geometry settings of an additional-data request and turns them into a native
 * query object. prepare() creates the native object and applies each setting only when it is
 * non-null. getNativeHandle() exposes that handle and dispose() destroys it, so prepare must run
 * before the handle is used or disposed.
 */
package com.obsatro.online.sdk.search.data.additionaldata;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource;

public class AdditionalDataSearchQuery extends BaseRequestQuery {

    static {
        // Loads the native search library when the class initializes, so it is in place before the
        // native methods below are called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Stays 0 until prepare() runs; each prepare call overwrites it with the handle of a newly
     * constructed native object.
     */
    private long nativeHandle = 0;

    private GeometryDataSource geometryDataSource;
    private Integer geometriesZoom;

    public AdditionalDataSearchQuery(
            GeometryDataSource geometryDataSource,
            Integer geometriesZoom) {

        this.geometryDataSource = geometryDataSource;
        this.geometriesZoom = geometriesZoom;
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long index);

    private static native void nativeWithGeometryDataSource(long index, String dataSourceId);

    private static native void nativeWithGeometriesZoom(long index, int geometriesZoom);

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
        nativeHandle = nativeConstruct();

        if (geometryDataSource != null) {
            // Only the data source's id string is passed to native code, not the object itself.
            nativeWithGeometryDataSource(nativeHandle, geometryDataSource.getId());
        }
        if (geometriesZoom != null) {
            // A null zoom skips this call, so the native query gets no zoom setting; a non-null
            // value is unboxed to int here.
            nativeWithGeometriesZoom(nativeHandle, geometriesZoom);
        }

        return nativeHandle;
    }


    @Override
    public String toString() {
        return "AdditionalDataSearchQuery{"
                + "geometryDataSource=" + geometryDataSource
                + ", geometriesZoom=" + geometriesZoom
                + '}';
    }
}
