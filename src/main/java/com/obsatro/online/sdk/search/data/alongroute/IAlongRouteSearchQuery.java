/*
 * Declares the fluent options for an along-route search. Each method returns an
 * IAlongRouteSearchQuery, so calls can be chained. The options come from the shared common types
 * and from the SortBy and SpreadingMode enums in this package.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public interface IAlongRouteSearchQuery {

    /**
     * Takes a boxed Integer, while the autocomplete interface's withLimit takes a primitive int.
     */
    IAlongRouteSearchQuery withLimit(Integer limit);

    IAlongRouteSearchQuery withOpeningHours(final OpeningHoursMode openingHours);

    IAlongRouteSearchQuery withTimeZone(final TimeZoneType timeZone);

    IAlongRouteSearchQuery withMapCodes(final Set<MapCodeType> mapCodes);

    IAlongRouteSearchQuery withSpreadingMode(final SpreadingMode spreadingMode);

    /**
     * The only option in this interface that takes no argument.
     */
    IAlongRouteSearchQuery withDetourOffset();

    IAlongRouteSearchQuery withRelatedPois(final PoiRelationType relatedPois);

    IAlongRouteSearchQuery withSortBy(final SortBy sortBy);

    IAlongRouteSearchQuery withBrandSet(final String brandSet);

    IAlongRouteSearchQuery withCategorySet(final List<Long> categorySet);

    IAlongRouteSearchQuery withFuelSet(final String fuelSet);

    IAlongRouteSearchQuery withEVConnectorSetFilter(final String evConnectorSetFilter);
}
