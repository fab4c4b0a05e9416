/*
 * Wraps a charging-availability id as a native request. The constructor only stores the string,
 * prepare builds the native object through JNI and remembers its handle, getNativeHandle returns
 * that handle, and dispose passes it to the native destructor. The handle is 0 until prepare runs,
 * so prepare has to come before using or disposing the handle.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class EvChargingStationsAvailabilityQuery extends BaseRequestQuery {

    private long nativeHandle = 0;
    private String chargingAvailability;

    public static native long nativeConstruct(String chargingAvailability);

    public static native void nativeDestruct(long nativeHandle);

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public EvChargingStationsAvailabilityQuery(final String chargingAvailability) {
        this.chargingAvailability = chargingAvailability;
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
        nativeHandle = nativeConstruct(chargingAvailability);
        return nativeHandle;
    }

    @Override
    public String toString() {
        return "EvChargingStationsAvailabilityQuery{" +
                "chargingAvailability='" + chargingAvailability + '\'' +
                '}';
    }
}
