/*
 * Gathers lists of fuzzy, geometry, reverse-geocoder and EV-charging-availability queries and
 * turns them into one native batch request. The constructor only stores the four lists, and no
 * native object exists until prepare() runs. prepare() creates the native batch, then for each
 * sub-query prepares it, attaches its native handle to the batch and disposes it right away.
 * getNativeHandle() returns the handle from the latest prepare(), and dispose() releases it, so
 * prepare() must come before any use of the handle and dispose() after the last one.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import java.util.List;

public class BatchSearchQuery extends BaseRequestQuery {
    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long handle);

    public static native void nativeWithFuzzySearchQuery(long handle, long addrHandle);

    public static native void nativeWithGeometrySearchQuery(long handle, long addrHandle);

    public static native void nativeWithReverseGeocoderSearchQuery(long handle, long addrHandle);

    public static native void nativeWithEvChargingStationsAvailabilityQuery(long handle, long addrHandle);

    /**
     * Zero until prepare() runs; each prepare() call overwrites it with a newly constructed native
     * batch.
     */
    private long nativeHandle = 0L;

    private List<FuzzySearchQuery> fuzzySearchQuerys;

    private List<GeometrySearchQuery> geometrySearchQuerys;

    private List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys;

    private List<EvChargingStationsAvailabilityQuery> evChargingStationsAvailabilityQuerys;

    /**
     * The lists are kept by reference and read only in prepare() and toString(), so later changes
     * to them show up there; any list may be null or empty, and then that kind of query is simply
     * skipped.
     */
    public BatchSearchQuery(List<FuzzySearchQuery> fuzzySearchQuerys,
                            List<GeometrySearchQuery> geometrySearchQuerys,
                            List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys,
                            List<EvChargingStationsAvailabilityQuery> evChargingStationsAvailabilityQuerys) {
        this.fuzzySearchQuerys = fuzzySearchQuerys;
        this.geometrySearchQuerys = geometrySearchQuerys;
        this.reverseGeocoderSearchQuerys = reverseGeocoderSearchQuerys;
        this.evChargingStationsAvailabilityQuerys = evChargingStationsAvailabilityQuerys;
    }

    @Override
    public void dispose() {
        // Releases the handle from the last prepare(); the field is not reset, so
        // getNativeHandle() still returns the old value afterwards.
        nativeDestruct(nativeHandle);
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public long prepare() {
        // A new native batch is built on every call and replaces the stored handle.
        nativeHandle = nativeConstruct();
        // Kinds are attached in a fixed order: fuzzy, then geometry, then reverse geocoder, then
        // EV charging; with two fuzzy queries and one geometry query the batch receives fuzzy,
        // fuzzy, geometry.
        if (fuzzySearchQuerys != null) {
            for (BaseRequestQuery query : fuzzySearchQuerys) {
                // The sub-query's native handle lives only for the attach call: prepare() makes
                // getNativeHandle() valid, and dispose() runs once the batch has been handed that
                // handle.
                query.prepare();
                nativeWithFuzzySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }

        if (geometrySearchQuerys != null) {
            for (BaseRequestQuery query : geometrySearchQuerys) {
                query.prepare();
                nativeWithGeometrySearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }

        if (reverseGeocoderSearchQuerys != null) {
            for (BaseRequestQuery query : reverseGeocoderSearchQuerys) {
                query.prepare();
                nativeWithReverseGeocoderSearchQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }

        if (evChargingStationsAvailabilityQuerys != null) {
            for (BaseRequestQuery query : evChargingStationsAvailabilityQuerys) {
                query.prepare();
                nativeWithEvChargingStationsAvailabilityQuery(nativeHandle, query.getNativeHandle());
                query.dispose();
            }
        }

        // Same value getNativeHandle() returns until the next prepare().
        return nativeHandle;
    }

    @Override
    public String toString() {
        return "BatchSearchQuery{" +
                "fuzzySearchQuerys=" + fuzzySearchQuerys +
                ", geometrySearchQuerys=" + geometrySearchQuerys +
                ", reverseGeocoderSearchQuerys=" + reverseGeocoderSearchQuerys +
                ", evChargingStationsAvailabilityQuerys=" + evChargingStationsAvailabilityQuerys +
                '}';
    }
}
