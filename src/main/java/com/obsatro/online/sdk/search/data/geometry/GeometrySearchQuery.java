package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.internal.IoUtils;
import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

/**
 * The class represents a geometry search API query.
 */
public class GeometrySearchQuery extends BaseRequestQuery {

    private String term;
    private List<Geometry> geometries;
    private String language;
    private Integer limit;
    private Boolean typeAhead;
    private String extendedPostalCodesFor;
    private String idxSet;
    private String geopoliticalView;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String brandSet;
    private List<Long> categorySet;
    private String EVConnectorSetFilter;
    private String fuelSet;
    private PoiRelationType relatedPois;

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Optional parameters left null are not passed to the native query.
     *
     * @param term                    The free-form search term.
     * @param geometries              A list of {@link Geometry} objects inside of which search will be performed.
     * @param language                Language to use for the results.
     * @param limit                   Maximum number of search results.
     * @param typeAhead               Enables a search as a prefix search on the last token of the query string.
     * @param extendedPostalCodesFor  Indexes that provide extended postal code information.
     * @param idxSet                  Restricts returned search results to a given set of indexes.
     * @param geopoliticalView        View on the disputed territories.
     * @param mapCodes                Set of map code types to request. See {@link MapCodeType}.
     * @param openingHours            Requested opening hours mode for POIs.
     * @param timeZone                Requested time zone format. See {@link TimeZoneType}.
     * @param brandSet                Brand filters for the query.
     * @param categorySet             Category filters for the query.
     * @param EVConnectorSetFilter    EV connector filter for the query.
     * @param fuelSet                 Fuel filter for the query.
     * @param relatedPois             Requested related POIs mode.
     */
    public GeometrySearchQuery(String term, List<Geometry> geometries, String language, Integer limit,
            Boolean typeAhead, String extendedPostalCodesFor, String idxSet, String geopoliticalView,
            Set<MapCodeType> mapCodes, OpeningHoursMode openingHours, TimeZoneType timeZone, String brandSet,
            List<Long> categorySet, String EVConnectorSetFilter, String fuelSet, PoiRelationType relatedPois) {
        this.term = term;
        this.geometries = geometries;
        this.language = language;
        this.limit = limit;
        this.typeAhead = typeAhead;
        this.extendedPostalCodesFor = extendedPostalCodesFor;
        this.idxSet = idxSet;
        this.geopoliticalView = geopoliticalView;
        this.mapCodes = mapCodes;
        this.openingHours = openingHours;
        this.timeZone = timeZone;
        this.brandSet = brandSet;
        this.categorySet = categorySet;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.fuelSet = fuelSet;
        this.relatedPois = relatedPois;
    }

    /**
     * Stays 0 until prepare() runs; after that it holds the handle from the most recent prepare()
     * call.
     */
    private long nativeHandle = 0L;

    @Override
    public void dispose() {
        // Passes whatever handle is stored, including 0 if prepare() never ran; the field keeps
        // its value after this call.
        nativeDestruct(nativeHandle);
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public long prepare() {
        // The native query must be built first because every later call needs its handle. A null
        // geometries list throws NullPointerException here, before any native object exists.
        nativeHandle = nativeConstruct(term, geometries.toArray(new Geometry[geometries.size()]));

        // Each optional setter runs only for a non-null field, so anything left unset takes
        // whatever default the native side applies.
        if (language != null) {
            nativeWithLanguage(nativeHandle, language);
        }

        if (limit != null) {
            // The Integer and Boolean fields are unboxed to int and boolean here, which is safe
            // because the null check comes first.
            nativeWithLimit(nativeHandle, limit);
        }

        if (typeAhead != null) {
            nativeWithTypeahead(nativeHandle, typeAhead);
        }

        if (extendedPostalCodesFor != null) {
            nativeWithExtendedPostalCodesFor(nativeHandle, extendedPostalCodesFor);
        }

        if (idxSet != null) {
            nativeWithIdxSet(nativeHandle, idxSet);
        }

        if (geopoliticalView != null) {
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }

        if (openingHours != null) {
            // Enums cross the native boundary as ordinal(), so reordering the constants of
            // OpeningHoursMode or TimeZoneType changes the value the native side receives.
            nativeWithOpeningHours(nativeHandle, openingHours.ordinal());
        }

        if (timeZone != null) {
            nativeWithTimeZone(nativeHandle, timeZone.ordinal());
        }

        if (mapCodes != null) {
            // An empty set is still passed, as an empty array; only null skips this call.
            nativeWithMapCodes(nativeHandle, EnumUtils.enumSetToStringArray(mapCodes));
        }

        if (brandSet != null) {
            nativeWithBrandSet(nativeHandle, brandSet);
        }

        if (categorySet != null) {
            // The List<Long> is converted to a primitive long[] for the native call.
            nativeWithCategorySet(nativeHandle, IoUtils.toLongArray(categorySet));
        }

        if (EVConnectorSetFilter != null) {
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        }

        if (fuelSet != null) {
            nativeWithFuelSet(nativeHandle, fuelSet);
        }

        if (relatedPois != null) {
            // ALL has its own native call with no mode argument. Every other value goes through
            // ordinal(), so the ordering rule above also applies to PoiRelationType.
            if (relatedPois == PoiRelationType.ALL) {
                nativeWithAllRelatedPois(nativeHandle);
            } else {
                nativeWithRelatedPois(nativeHandle, relatedPois.ordinal());
            }
        }

        // The caller receives the same handle that getNativeHandle() and dispose() use.
        return nativeHandle;
    }

    @Override
    public String toString() {
        // Each appendValue call writes the value, the closing quote and the label of the next
        // field. For example, term "pizza" starts the output as GeometrySearchQuery{term='pizza',
        // geometries=.
        StringBuilder result = StringBuilders.create("GeometrySearchQuery{term='");

        StringBuilders.appendValue(result, term, '\'', ", geometries=");
        result.append(geometries);

        result.append(", language='");
        StringBuilders.appendValue(result, language, '\'', ", limit=");
        result.append(limit);

        result.append(", typeAhead=");
        result.append(typeAhead);

        result.append(", extendedPostalCodesFor='");
        StringBuilders.appendValue(result, extendedPostalCodesFor, '\'', ", idxSet='");

        StringBuilders.appendValue(result, idxSet, '\'', ", geopoliticalView='");

        StringBuilders.appendValue(result, geopoliticalView, '\'', ", mapCodes=");
        result.append(mapCodes);

        result.append(", openingHours=");
        result.append(openingHours);

        result.append(", timeZone=");
        result.append(timeZone);

        result.append(", brandSet='");
        StringBuilders.appendValue(result, brandSet, '\'', ", categorySet=");
        result.append(categorySet);

        result.append(", EVConnectorSetFilter='");
        StringBuilders.appendValue(result, EVConnectorSetFilter, '\'', ", fuelSet='");

        // relatedPois is appended unquoted in the return statement, followed by the closing brace.
        StringBuilders.appendValue(result, fuelSet, '\'', ", relatedPois=");

        return result.append(relatedPois).append('}').toString();
    }

    //
    //    Natives
    //

    static public native long nativeConstruct(String term, Geometry[] geometries);

    static public native void nativeDestruct(long nativeHandle);

    static public native void nativeWithLanguage(long nativeHandle, String language);

    static public native void nativeWithLimit(long nativeHandle, int limit);

    static public native void nativeWithTypeahead(long nativeHandle, boolean typeahead);

    static public native void nativeWithExtendedPostalCodesFor(long nativeHandle, String extendedPostalCodesFor);

    static public native void nativeWithIdxSet(long nativeHandle, String idxSet);

    static public native void nativeWithGeopoliticalView(long nativeHandle, String geopoliticalView);

    static public native void nativeWithMapCodes(long nativeHandle, String[] mapCodes);

    static public native void nativeWithOpeningHours(long nativeHandle, int openingHours);

    static public native void nativeWithTimeZone(long nativeHandle, int timeZone);

    static public native void nativeWithBrandSet(long nativeHandle, String brandSet);

    static public native void nativeWithCategorySet(long nativeHandle, long[] categorySet);

    static public native void nativeWithEVConnectorSetFilter(long nativeHandle, String EVConnectorSetFilter);

    static public native void nativeWithFuelSet(long nativeHandle, String fuelSet);

    static public native void nativeWithRelatedPois(long nativeHandle, int mode);

    static public native void nativeWithAllRelatedPois(long nativeHandle);
}
