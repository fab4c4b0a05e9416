/*
 * Builds a native POI categories query on demand. The constructor only stores the language,
 * prepare creates the native object and applies the language, getNativeHandle reports the handle,
 * and dispose passes it to nativeDestruct.
 */
package com.obsatro.online.sdk.search.data.poicategories;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Provides additional methods of poi categories query.
 */
public class PoiCategoriesQuery extends BaseRequestQuery {
    static {
        // The static native methods below depend on the search library that this class initializer
        // loads.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private String language;
    private long nativeHandle;

    /**
     * @param language language string.
     */
    public PoiCategoriesQuery(String language){
        // Zero marks that no native query exists yet, and it stays zero until prepare runs.
        this.nativeHandle=0;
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
     *
     * @return native handle.
     */
    @Override
    public long getNativeHandle(){
        return nativeHandle;
    }

    /**
     * Builds the native query.
     * @return native handle.
     */
    @Override
    public long prepare() {
        // Each call builds a new native object and replaces the stored handle, so dispose releases
        // only the latest one.
        nativeHandle=nativeConstruct();

        // A null language skips the language call entirely.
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
        return "PoiCategoriesQuery{" +
                "language='" + language + '\'' +
                '}';
    }

    public static native void nativeWithLanguage(long nativeHandle, String language);
    public static native long nativeConstruct();
    public static native void nativeDestruct(long nativeHandle);
}
