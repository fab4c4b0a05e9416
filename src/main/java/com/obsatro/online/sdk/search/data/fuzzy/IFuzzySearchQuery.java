package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.Set;

/**
 * Builder-style setters that return the query so calls can be chained. FuzzySearchQuery sends a
 * parameter only when its value is non-null. It cuts the preciseness radius to an int, sends
 * openingHours, timeZone and relatedPois as enum ordinals, and sends relatedPois ALL through a
 * separate native call. Reordering those enums changes the values native code receives.
 */
public interface IFuzzySearchQuery {

    /**
     * Maximum number of responses that will be returned.
     */
    IFuzzySearchQuery withLimit(Integer limit);

    /**
     * Starting offset of the returned results within the full result set.
     */
    IFuzzySearchQuery withOffset(Integer offset);

    /**
     * Position where results should be biased.
     */
    IFuzzySearchQuery withPosition(LatLng position);

    /**
     * Position with a radius to bound the query.
     */
    IFuzzySearchQuery withPreciseness(LatLngAcc preciseness);

    /**
     * The country on which search should be focused.
     */
    IFuzzySearchQuery withCountry(String isoCode);

    /**
     * Extended postal codes to be included in the results.
     */
    IFuzzySearchQuery withExtendedPostalCodes(String extendedPostalCodes);

    /**
     * List of indexes.
     */
    IFuzzySearchQuery withIdx(String idx);

    /**
     * Bounding box of the search.
     */
    IFuzzySearchQuery withBoundingBox(BoundingBox boundingBox);

    /**
     * Boolean indicating type-ahead mode.
     */
    IFuzzySearchQuery withTypeAhead(Boolean typeAhead);

    /**
     * If the leading component is detected to be a category.
     */
    IFuzzySearchQuery withCategory(Boolean isCategory);

    /**
     * Adding brand filtering to the query.
     */
    IFuzzySearchQuery withBrandSet(String brandSet);

    /**
     * Language in which the search results should be returned.
     */
    IFuzzySearchQuery withLanguage(String language);

    /**
     * Filtering in electric vehicle charging stations with at least one of the specified connector types or current types.
     */
    IFuzzySearchQuery withEVConnectorSetFilter(String EVConnectorSetFilter);

    /**
     * Minimum fuzziness level to be used.
     */
    IFuzzySearchQuery withMinFuzzyLevel(Integer minFuzzyLevel);

    /**
     * Maximum fuzziness level to be used.
     */
    IFuzzySearchQuery withMaxFuzzyLevel(Integer maxFuzzyLevel);

    /**
     * Opening hours mode of the returned results.
     */
    IFuzzySearchQuery withOpeningHours(OpeningHoursMode openingHours);

    /**
     * Set of requested map codes.
     */
    IFuzzySearchQuery withMapCodes(Set<MapCodeType> mapCodes);

    /**
     * Specifying time zone.
     */
    IFuzzySearchQuery withTimeZone(TimeZoneType timeZone);

    /**
     * Filtering results with at least one of the specified fuel types.
     */
    IFuzzySearchQuery withFuelSet(String fuelSet);

    /**
     * Related POIs to be returned.
     */
    IFuzzySearchQuery withRelatedPois(PoiRelationType relatedPois);
}
