/*
 * Holds the parameters of a search along a route and turns them into a native query object. The
 * constructor checks that the route has at least two points and then only stores the values.
 * prepare() builds the native object from the term, the route coordinates and the detour time,
 * then applies each optional setting through its own native call, skipping any that are unset.
 * Enums are sent as ordinals and collections as arrays, so the enum declaration order must match
 * what the native side expects. dispose() destroys the handle that prepare created.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.internal.IoUtils;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class AlongRouteSearchQuery extends BaseRequestQuery {

    static {
        // Loads the native search library at class initialization, so the static native methods
        // below can be bound.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    private long nativeHandle = 0;

    private String term;
    private List<LatLng> route;
    private Integer maxDetourTime;
    private Integer limit;
    private String geopoliticalView;
    private String EVConnectorSetFilter;
    private String brandSet;
    /**
     * A plain boolean, not a nullable value: false means the detour-offset call is never made.
     */
    private boolean enableDetourOffset;
    private SortBy sortBy;
    private SpreadingMode spreadingMode;
    private List<Long> categorySet;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String fuelSet;
    private PoiRelationType relatedPois;


    public AlongRouteSearchQuery(
            String term,
            List<LatLng> route,
            Integer maxDetourTime,
            Integer limit,
            String geopoliticalView,
            String EVConnectorSetFilter,
            String brandSet,
            boolean enableDetourOffset, SortBy sortBy,
            SpreadingMode spreadingMode,
            List<Long> categorySet,
            Set<MapCodeType> mapCodes,
            OpeningHoursMode openingHours,
            TimeZoneType timeZone,
            String fuelSet,
            PoiRelationType relatedPois
    ) {

        // Rejects routes of zero or one point, for example a list holding a single LatLng; a null
        // route throws from size() before the check itself runs.
        IoUtils.checkArgument(route.size() > 1, "Route needs to have at least 2 points!");

        this.term = term;
        this.route = route;
        this.maxDetourTime = maxDetourTime;
        this.limit = limit;
        this.geopoliticalView = geopoliticalView;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.brandSet = brandSet;
        this.enableDetourOffset = enableDetourOffset;
        this.sortBy = sortBy;
        this.spreadingMode = spreadingMode;
        this.categorySet = categorySet;
        this.openingHours = openingHours;
        this.mapCodes = mapCodes;
        this.timeZone = timeZone;
        this.fuelSet = fuelSet;
        this.relatedPois = relatedPois;
    }

    /**
     * Takes the three required values at once; maxDetourTime is a primitive int here, so a null
     * Integer field fails when it is unboxed in prepare.
     */
    public static native long nativeConstruct(String term, double[] coordinates, int maxDetourTime);

    public static native void nativeDestruct(long index);

    public static native void nativeWithLimit(long index, int limit);

    public static native void nativeWithGeopoliticalView(long index, String geopoliticalView);

    public static native void nativeWithEVConnectorSetFilter(long index, String EVConnectorSetFilter);

    public static native void nativeWithBrandSet(long index, String brandSet);

    public static native void nativeWithDetourOffset(long index);

    public static native void nativeWithSortBy(long index, int sortBy);

    public static native void nativeWithSpreadingMode(long index, int spreadingMode);

    public static native void nativeWithCategorySet(long index, long[] categorySet);

    public static native void nativeWithMapCodes(long index, String[] mapCodes);

    public static native void nativeWithOpeningHours(long index, int openingHoursMode);

    public static native void nativeWithTimeZone(long index, int timeZoneType);

    public static native void nativeWithFuelSet(long index, String fuelSet);

    public static native void nativeWithRelatedPois(long index, int relatedPoisType);

    public static native void nativeWithAllRelatedPois(long index);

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
        // LatLng.toArray turns the route into the double array the native constructor takes;
        // maxDetourTime is unboxed at this point and must be non-null.
        nativeHandle = nativeConstruct(term, LatLng.toArray(route), maxDetourTime);

        if (limit != null) {
            nativeWithLimit(nativeHandle, limit);
        }
        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }
        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }
        if (brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }
        // The detour offset takes no value; making the native call is what enables it.
        if (enableDetourOffset) {
            nativeWithDetourOffset(nativeHandle);
        }
        if (sortBy != null) {
            // Sends the enum's ordinal, for example 0 for the first SortBy constant; reordering
            // the enum changes what native code receives. The same applies to the other ordinal
            // calls below.
            nativeWithSortBy(nativeHandle, sortBy.ordinal());
        }
        if (spreadingMode != null) {
            nativeWithSpreadingMode(nativeHandle, spreadingMode.ordinal());
        }
        if (categorySet != null) {
            // The List of Long is converted to a long array, the form the native method accepts.
            nativeWithCategorySet(nativeHandle, IoUtils.toLongArray(categorySet));
        }
        if (openingHours != null) {
            nativeWithOpeningHours(nativeHandle, openingHours.ordinal());
        }
        if (timeZone != null) {
            nativeWithTimeZone(nativeHandle, timeZone.ordinal());
        }
        if (mapCodes != null) {
            // The set of map code types is converted to a string array before it crosses to native
            // code.
            String[] mapCodesArray = EnumUtils.enumSetToStringArray(mapCodes);
            nativeWithMapCodes(nativeHandle, mapCodesArray);
        }
        if (fuelSet != null) {
            nativeWithFuelSet(nativeHandle, fuelSet);
        }
        if (relatedPois != null) {
            // ALL has its own argument-free native call; every other relation type is sent by its
            // ordinal.
            if(relatedPois == PoiRelationType.ALL){
                nativeWithAllRelatedPois(nativeHandle);
            } else {
                nativeWithRelatedPois(nativeHandle, relatedPois.ordinal());
            }
        }
        return nativeHandle;
    }
}
