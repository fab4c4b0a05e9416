/*
 * Holds the options for an autocomplete search and turns them into a native query object. prepare
 * builds the native query from the term and language, applies each option that was set, and
 * returns the handle. getNativeHandle returns that same handle, and dispose passes it to the
 * native destructor. The handle stays 0 until prepare runs, so dispose called before prepare
 * passes 0.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

public class AutocompleteSearchQuery extends BaseRequestQuery {


    static {
        // Runs once when the class loads, before any native method below can be called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private String term;
    private String language;
    private Integer limit;
    private LatLng position;
    private Integer radius;
    private String country;
    private List<ResultType> resultTypes;


    /**
     * Handle to the native query, which stays 0 until prepare assigns it.
     */
    private long nativeHandle = 0L;


    public AutocompleteSearchQuery(String term, String language, Integer limit, LatLng position, Integer radius, String country, List<ResultType> resultTypes) {
        this.term = term;
        this.language = language;
        this.limit = limit;
        this.position = position;
        this.radius = radius;
        this.country = country;
        this.resultTypes = resultTypes;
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

        // Each call constructs a fresh native query and replaces the stored handle with it.
        nativeHandle = nativeConstruct(term, language);

        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }

        // A radius is sent only together with a position, so a radius without a position is
        // dropped. For example, a position with radius 500 takes the second branch, and a position
        // with a null radius takes the first.
        if (position != null && radius == null) {
            nativeWithPosition(nativeHandle, position.getLatitude(), position.getLongitude());
        } else if (position != null && radius != null) {
            nativeWithPositionAndRadius(nativeHandle, position.getLatitude(), position.getLongitude(), radius);
        }

        if (country != null) {
            nativeWithCountry(nativeHandle, country);
        }

        // Result types are sent as enum ordinals, with CATEGORY as 0 and BRAND as 1, so the list
        // [BRAND, CATEGORY] becomes {1, 0}. Reordering ResultType therefore changes what the
        // native side receives. An empty list is skipped, just like null.
        if (resultTypes != null && !resultTypes.isEmpty()) {
            int[] resultTypesTab = new int[this.resultTypes.size()];
            for (int i = 0; i < this.resultTypes.size(); i++) {
                resultTypesTab[i] = this.resultTypes.get(i).ordinal();
            }
            nativeWithResultTypes(nativeHandle, resultTypesTab);
        }

        return nativeHandle;
    }

    public static native long nativeConstruct(String queryTerm, String language);

    public static native void nativeWithLimit(long queryHandle, int limit);

    public static native void nativeWithPosition(long queryHandle, double latitude, double longitude);

    public static native void nativeWithPositionAndRadius(long queryHandle, double latitude, double longitude, int radius);

    public static native void nativeWithCountry(long queryHandle, String country);

    public static native void nativeWithResultTypes(long queryHandle, int[] tab);

    public static native void nativeDestruct(long queryHandle);
}
