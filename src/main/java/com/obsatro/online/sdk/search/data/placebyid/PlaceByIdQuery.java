package com.obsatro.online.sdk.search.data.placebyid;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Query for a place by its identifier.
 */
public class PlaceByIdQuery extends BaseRequestQuery {
    static {
        // Runs once when the class is loaded, before any of the native methods below can be
        // called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private String placeId;
    private String language;
    /**
     * Stays 0 until prepare() runs. getNativeHandle() and dispose() use whatever value is here at
     * that moment.
     */
    private long nativeHandle;

    /**
     *
     * @param placeId Unique identifier for the entity.
     * @param language language string
     */
    public PlaceByIdQuery(String placeId, String language){
        this.nativeHandle=0;
        this.placeId=placeId;
        this.language=language;
    }


    /**
     * Releases the native query.
     */
    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    /**
     * @return Native handle.
     */
    @Override
    public long getNativeHandle(){
        return nativeHandle;
    }

    /**
     * Not for external usage. Builds the native query.
     * @return Native handle.
     */
    @Override
    public long prepare() {
        // Each call builds a new native query and replaces the stored handle.
        nativeHandle=nativeConstruct(placeId);

        // The language step needs the handle made just above, so it must follow it. A null
        // language leaves the native query without one.
        if (null!=language){
            nativeWithLanguage(nativeHandle, language);
        }

        return nativeHandle;
    }

    /**
     *
     * @return {@link String}.
     */
    @Override
    public String toString() {
        return "PlaceByIdQuery{" +
                "placeId='" + placeId + '\'' +
                ", language='" + language + '\'' +
                '}';
    }

    public static native void nativeWithLanguage(long nativeHandle, String language);
    public static native long nativeConstruct(String placeId);
    public static native void nativeDestruct(long nativeHandle);
}
