/*
 * Holds the settings of one fuzzy search in Java fields and, on prepare, copies them into a native
 * query object reached through JNI. The constructor only stores the values. prepare creates the
 * native object from the search term, then calls one native setter for each setting that is not
 * null, and returns the handle. getNativeHandle reports that handle, and dispose passes it to
 * nativeDestruct, so prepare has to run before the other two mean anything. Each prepare call
 * builds a new native object and keeps only the latest handle.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.internal.IoUtils;
import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.common.util.EnumUtils;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class FuzzySearchQuery extends BaseRequestQuery {

    /**
     * Starts at 0 and is set only by prepare; dispose passes the stored value to nativeDestruct
     * whatever it is, including 0 if prepare never ran.
     */
    private long nativeHandle = 0L;

    /**
     * term is always handed to nativeConstruct. Every other setting below is optional: when it
     * stays null, prepare makes no native call for it.
     */
    private String term;
    private Integer limit;
    private Integer offset;
    private LatLng position;
    private LatLngAcc preciseness;
    private String country;
    private String extendedPostalCodes;
    private String idx;
    private BoundingBox boundingBox;
    private Boolean typeAhead;
    private Boolean category;
    private String brandSet;
    private String language;
    private String EVConnectorSetFilter;
    private Integer minFuzzyLevel;
    private Integer maxFuzzyLevel;
    private String geopoliticalView;
    /**
     * Turned into a long[] by IoUtils.toLongArray in prepare before crossing JNI.
     */
    private List<Long> categorySet;
    private Set<MapCodeType> mapCodes;
    /**
     * openingHours, timeZone and relatedPois cross JNI as enum ordinals. Reordering the constants
     * of their enum types changes the integers the native side receives.
     */
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String fuelSet;
    private PoiRelationType relatedPois;

    static {
        // Runs once, when the class is initialized, which is before any native method of this
        // class can be called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Stores every argument by reference without checks. A list or set changed by the caller
     * before prepare is read in its changed state.
     */
    public FuzzySearchQuery(String term, Integer limit, Integer offset, LatLng position,
                     LatLngAcc preciseness, String country, String extendedPostalCodes,
                     String idx, BoundingBox boundingBox, Boolean typeAhead, Boolean category, String brandSet,
                     String language, String EVConnectorSetFilter, Integer minFuzzyLevel,
                     Integer maxFuzzyLevel, String geopoliticalView, List<Long> categorySet, Set<MapCodeType> mapCodes,
                     OpeningHoursMode openingHours, TimeZoneType timeZone, String fuelSet, PoiRelationType relatedPois) {
        this.term = term;
        this.limit = limit;
        this.offset = offset;
        this.position = position;
        this.preciseness = preciseness;
        this.country = country;
        this.extendedPostalCodes = extendedPostalCodes;
        this.idx = idx;
        this.boundingBox = boundingBox;
        this.typeAhead = typeAhead;
        this.category = category;
        this.brandSet = brandSet;
        this.language = language;
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        this.minFuzzyLevel = minFuzzyLevel;
        this.maxFuzzyLevel = maxFuzzyLevel;
        this.geopoliticalView = geopoliticalView;
        this.categorySet = categorySet;
        this.mapCodes = mapCodes;
        this.openingHours = openingHours;
        this.timeZone = timeZone;
        this.fuelSet = fuelSet;
        this.relatedPois = relatedPois;
    }

    /**
     * Returns the handle that every other native method below takes as its first argument.
     */
    public static native long nativeConstruct(String term);

    public static native void nativeDestruct(long jniHandle);

    public static native void nativeWithLimit(long jniHandle, int limit);

    public static native void nativeWithOffset(long jniHandle, int offset);

    public static native void nativeWithPosition(long jniHandle, double lat, double lng);

    public static native void nativeWithPositionAndRadius(long jniHandle, double lat, double lng, int radius);

    public static native void nativeWithCountry(long jniHandle, String country);

    public static native void nativeWithExtendedPostalCodes(long jniHandle, String extendedPostalCodes);

    public static native void nativeWithIdx(long jniHandle, String idx);

    /**
     * prepare passes the box's top-left corner first and its bottom-right corner second.
     */
    public static native void nativeWithBoundingBox(long jniHandle, LatLng pointA, LatLng pointB);

    public static native void nativeWithTypeAhead(long jniHandle, boolean typeAhead);

    public static native void nativeWithCategory(long jniHandle, boolean category);

    public static native void nativeWithBrandSet(long jniHandle, String brandSet);

    public static native void nativeWithLanguage(long jniHandle, String language);

    public static native void nativeWithEVConnectorSetFilter(long jniHandle, String EVConnectorSetFilter);

    public static native void nativeWithMinFuzzyLevel(long jniHandle, int minFuzzyLevel);

    public static native void nativeWithMaxFuzzyLevel(long jniHandle, int maxFuzzyLevel);

    public static native void nativeWithGeopoliticalView(long jniHandle, String geopoliticalView);

    public static native void nativeWithCategorySet(long jniHandle, long[] categorySet);

    public static native void nativeWithOpeningHours(long jniHandle, int openingHours);

    public static native void nativeWithMapCodes(long jniHandle, String[] mapCodes);

    public static native void nativeWithTimeZone(long jniHandle, int timeZone);

    public static native void nativeWithFuelSet(long jniHandle, String fuelSet);

    public static native void nativeWithRelatedPois(long jniHandle, int relatedPois);

    /**
     * Takes no value. prepare uses it instead of nativeWithRelatedPois when relatedPois is ALL.
     */
    public static native void nativeWithAllRelatedPois(long jniHandle);

    @Override
    public void dispose() {
        // Uses the handle from the most recent prepare; a handle from an earlier prepare is no
        // longer held here.
        nativeDestruct(nativeHandle);
    }

    @Override
    public long getNativeHandle() {
        // Returns 0 until prepare has run.
        return nativeHandle;
    }

    @Override
    public long prepare() {
        // Must come first because every setter below needs the handle it returns.
        nativeHandle = nativeConstruct(term);

        // The null checks also guard the unboxing of Integer and Boolean into int and boolean,
        // which would throw NullPointerException on null.
        if (limit != null)
            nativeWithLimit(nativeHandle, limit);
        if (offset != null)
            nativeWithOffset(nativeHandle, offset);
        // position and preciseness can both be set. In that case both setters run, position first
        // and then position with radius.
        if (position != null)
            nativeWithPosition(nativeHandle, position.getLatitude(), position.getLongitude());
        if (preciseness != null)
            nativeWithPositionAndRadius(nativeHandle, preciseness.getLatitude(), preciseness.getLongitude(), (int) preciseness.getRadius());
        if (country != null)
            nativeWithCountry(nativeHandle, country);
        if (extendedPostalCodes != null)
            nativeWithExtendedPostalCodes(nativeHandle, extendedPostalCodes);
        if (idx != null)
            nativeWithIdx(nativeHandle, idx);
        if (boundingBox != null)
            nativeWithBoundingBox(nativeHandle, boundingBox.getTopLeft(), boundingBox.getBottomRight());
        if (typeAhead != null)
            nativeWithTypeAhead(nativeHandle, typeAhead);
        if (category != null)
            nativeWithCategory(nativeHandle, category);
        if (brandSet != null)
            nativeWithBrandSet(nativeHandle, brandSet);
        if (language != null)
            nativeWithLanguage(nativeHandle, language);
        if (EVConnectorSetFilter != null)
            nativeWithEVConnectorSetFilter(nativeHandle, EVConnectorSetFilter);
        if (minFuzzyLevel != null)
            nativeWithMinFuzzyLevel(nativeHandle, minFuzzyLevel);
        if (maxFuzzyLevel != null)
            nativeWithMaxFuzzyLevel(nativeHandle, maxFuzzyLevel);
        if (geopoliticalView != null)
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        if (categorySet != null)
            nativeWithCategorySet(nativeHandle, IoUtils.toLongArray(categorySet));
        // Sends the ordinal, so the first declared constant of OpeningHoursMode arrives as 0.
        if (openingHours != null)
            nativeWithOpeningHours(nativeHandle, openingHours.ordinal());
        if (timeZone != null)
            nativeWithTimeZone(nativeHandle, timeZone.ordinal());
        if (mapCodes != null) {
            // The enum set becomes an array of strings, because the native setter takes String[].
            String[] mapCodesNames = EnumUtils.enumSetToStringArray(mapCodes);
            nativeWithMapCodes(nativeHandle, mapCodesNames);
        }
        if (fuelSet != null)
            nativeWithFuelSet(nativeHandle, fuelSet);
        if (relatedPois != null) {
            // ALL gets its own native call, so the ordinal of ALL is never sent; every other value
            // is sent as its ordinal.
            if (relatedPois == PoiRelationType.ALL) {
                nativeWithAllRelatedPois(nativeHandle);
            } else {
                nativeWithRelatedPois(nativeHandle, relatedPois.ordinal());
            }
        }
        // The same value that is now stored in nativeHandle.
        return nativeHandle;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FuzzySearchQuery{");
        // String fields are wrapped in quotes, and StringBuilder prints a null String as the text
        // null, so a null term appears as term='null'.
        sb.append("term='").append(term).append('\'');
        sb.append(", limit=").append(limit);
        sb.append(", offset=").append(offset);
        sb.append(", position=").append(position);
        sb.append(", preciseness=").append(preciseness);
        sb.append(", country='").append(country).append('\'');
        sb.append(", extendedPostalCodes='").append(extendedPostalCodes).append('\'');
        sb.append(", idx='").append(idx).append('\'');
        sb.append(", boundingBox=").append(boundingBox);
        sb.append(", typeAhead=").append(typeAhead);
        sb.append(", category=").append(category);
        sb.append(", brandSet='").append(brandSet).append('\'');
        sb.append(", language='").append(language).append('\'');
        sb.append(", EVConnectorSetFilter='").append(EVConnectorSetFilter).append('\'');
        sb.append(", minFuzzyLevel=").append(minFuzzyLevel);
        sb.append(", maxFuzzyLevel=").append(maxFuzzyLevel);
        sb.append(", geopoliticalView='").append(geopoliticalView).append('\'');
        sb.append(", categorySet=").append(categorySet);
        sb.append(", mapCodes=").append(mapCodes);
        sb.append(", openingHours=").append(openingHours);
        sb.append(", timeZone=").append(timeZone);
        sb.append(", fuelSet='").append(fuelSet).append('\'');
        sb.append(", relatedPois=").append(relatedPois);
        sb.append('}');
        return sb.toString();
    }
}
