/*
 * Exposes the native EV charging station availability lookup through NativeService. Every override
 * except cancel passes its arguments straight to a static native counterpart and returns its
 * result, and the class declares no fields. No native cancel method exists here, so cancel is left
 * as a no-op.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;

/**
 * This is JNI class for communication with evAvailabilityApi c++ implementation
 */
public class NativeEvChargingStationsAvailability extends NativeService<EvChargingStationsAvailabilityResponse, EvChargingStationsAvailabilityQuery>{

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public NativeEvChargingStationsAvailability(String key, String host, String language, String trackingId, String appName, String version) {
        // Takes the same six values as the other search wrappers and hands them to NativeService
        // untouched; key, host and language line up with construct, and the rest line up with
        // initializeAnalytics.
        super(key, host, language, trackingId, appName, version);
    }

    public native static long nativeConstruct(String key, String host, String language);
    public native static void nativeDestruct(long ptr);
    public native static void nativeInitializeAnalytics(long ptr, String trackingId, String appName, String version);
    public native static EvChargingStationsAvailabilityResponse nativeRequestSync(long nativePtr, long query);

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
        // not available
    }

    @Override
    public void initializeAnalytics(long ptr, String trackingId, String appName, String version) {
        nativeInitializeAnalytics(ptr, trackingId, appName, version);
    }

    @Override
    public EvChargingStationsAvailabilityResponse requestSync(long nativePtr, long query) {
        // The response object is built by native code and returned with no further handling in
        // Java.
        return nativeRequestSync(nativePtr, query);
    }
}
