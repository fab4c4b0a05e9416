/*
 * Holds query parameters on the Java side and turns them into a native query object on demand.
 * Coordinates are required; every other parameter is optional, and null means the native query is
 * left without it. The expected call order is constructor, then prepare to build the native object
 * and return its handle, then getNativeHandle for later lookups, then dispose to free the native
 * object. The handle field is the only state these steps share, and it is zero until prepare runs.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

public class ReverseGeocoderSearchQuery extends BaseRequestQuery {
    static {
        // Runs once at class initialization, before any native method below can be invoked from
        // this class, and hands the library name to StaticLibraryLoader.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private double latitude;
    private double longitude;
    private Integer radius;
    private String languagePrefix;
    private Float heading;
    private String number;
    private Boolean returnSpeedLimit;
    private Boolean returnRoadUse;
    private String roadUse;
    private String entityType;
    private String geopoliticalView;
    /**
     * Zero means no native query exists yet; prepare overwrites it with the handle from
     * nativeConstruct.
     */
    private long nativeHandle = 0L;

    public ReverseGeocoderSearchQuery(Double latitude,
                                      Double longitude,
                                      Integer radius,
                                      String languagePrefix,
                                      Float heading,
                                      String number,
                                      Boolean returnSpeedLimit,
                                      Boolean returnRoadUse,
                                      String roadUse,
                                      String entityType,
                                      String geopoliticalView) {
        // Auto-unboxing makes a null latitude or longitude throw NullPointerException here, so
        // both are mandatory even though they are typed as Double.
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.languagePrefix = languagePrefix;
        this.heading = heading;
        this.number = number;
        this.returnSpeedLimit = returnSpeedLimit;
        this.returnRoadUse = returnRoadUse;
        this.roadUse = roadUse;
        this.entityType = entityType;
        this.geopoliticalView = geopoliticalView;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
    }

    @Override
    public long prepare() {
        // The native object is created first because every setter below takes its handle. Each
        // non-null optional is then applied: for example, radius 50 with everything else null
        // calls nativeWithRadius only.
        nativeHandle = nativeConstruct(latitude, longitude);

        if (radius != null) {
            nativeWithRadius(nativeHandle, radius);
        }

        if (languagePrefix != null) {
            nativeWithLanguagePrefix(nativeHandle, languagePrefix);
        }

        if (heading != null) {
            nativeWithHeading(nativeHandle, heading);
        }

        if (number != null) {
            nativeWithNumber(nativeHandle, number);
        }

        if (returnSpeedLimit != null) {
            nativeWithReturnSpeedLimit(nativeHandle, returnSpeedLimit);
        }

        if (returnRoadUse != null) {
            nativeWithReturnRoadUse(nativeHandle, returnRoadUse);
        }

        if (roadUse != null) {
            nativeWithRoadUse(nativeHandle, roadUse);
        }

        if (entityType != null) {
            nativeWithEntityType(nativeHandle, entityType);
        }

        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }

        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        // Keeps the zero placeholder from reaching native code when prepare has not run.
        if (nativeHandle == 0) {
            throw new IllegalArgumentException("The query was never persisted to native form.");
        }
        return nativeHandle;
    }

    /**
     * Returns the handle that every other native method receives as queryId.
     */
    private static native long nativeConstruct(double latitude, double longitude);

    private static native void nativeDestruct(long queryId);

    private static native void nativeWithRadius(long queryId, int radius);

    private static native void nativeWithLanguagePrefix(long queryId, String languagePrefix);

    private static native void nativeWithHeading(long queryId, float heading);

    private static native void nativeWithNumber(long queryId, String number);

    private static native void nativeWithReturnSpeedLimit(long queryId, boolean speedLimit);

    private static native void nativeWithReturnRoadUse(long queryId, boolean roadUse);

    private static native void nativeWithRoadUse(long queryId, String roadUse);

    private static native void nativeWithEntityType(long queryId, String entityType);

    private static native void nativeWithGeopoliticalView(long queryId, String geopoliticalView);

    @Override
    public String toString() {
        // Numbers and booleans are appended directly, so an unset radius or heading prints as
        // null.
        final StringBuilder sb = StringBuilders.newBuilder("ReverseGeocoderSearchQuery{latitude=");
        sb.append(latitude);
        sb.append(", longitude=").append(longitude);
        sb.append(", radius=").append(radius);
        sb.append(", languagePrefix='");
        StringBuilders.appendQuoted(sb, languagePrefix, '\'', ", heading=");
        sb.append(heading);
        sb.append(", number='");
        StringBuilders.appendQuoted(sb, number, '\'', ", returnSpeedLimit=");
        sb.append(returnSpeedLimit);
        sb.append(", returnRoadUse=").append(returnRoadUse);
        sb.append(", roadUse='");
        StringBuilders.appendQuoted(sb, roadUse, '\'', ", entityType='");
        StringBuilders.appendQuoted(sb, entityType, '\'', ", geopoliticalView='");
        return StringBuilders.appendClosing(sb, geopoliticalView, '\'', '}');
    }
}
