/*
 * Gathers along-route search options step by step and produces an AlongRouteSearchQuery. The term,
 * route and maximum detour time are fixed at creation. Each with-method sets one optional field
 * and returns the same builder, so calls can be chained. build() passes every field to the query
 * constructor, which checks the route length. Unset options stay null (or false for the detour
 * flag), so the query leaves them out when it is prepared.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.MapCodeType;
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode;
import com.obsatro.online.sdk.search.data.common.PoiRelationType;
import com.obsatro.online.sdk.search.data.common.TimeZoneType;

import java.util.List;
import java.util.Set;

public class AlongRouteSearchQueryBuilder implements IAlongRouteSearchQuery {

    private String term;
    private List<LatLng> route;
    private Integer maxDetourTime;

    private Integer limit;
    private String geopoliticalView;
    private String EVConnectorSetFilter;
    private String brandSet;
    private boolean detourOffset;
    private SortBy sortBy;
    private SpreadingMode spreadingMode;
    private List<Long> categorySet;
    private Set<MapCodeType> mapCodes;
    private OpeningHoursMode openingHours;
    private TimeZoneType timeZone;
    private String fuelSet;
    private PoiRelationType relatedPois;

    /**
     * Performs no validation; a null route or a route with fewer than two points fails only when
     * build() is called.
     */
    public AlongRouteSearchQueryBuilder(String term, List<LatLng> route, Integer maxDetourTime) {
        this.term = term;
        this.route = route;
        this.maxDetourTime = maxDetourTime;
    }

    /**
     * Static factory with the same effect as the constructor, so a chain can start without new.
     */
    public static AlongRouteSearchQueryBuilder create(
            String term,
            List<LatLng> route,
            Integer maxDetourTime) {

        return new AlongRouteSearchQueryBuilder(term, route, maxDetourTime);
    }

    /**
     * Each call constructs a new query from the current field values, so the builder can be
     * changed and built again. It throws when the route has fewer than two points.
     */
    public AlongRouteSearchQuery build() {
        return new AlongRouteSearchQuery(
                term,
                route,
                maxDetourTime,
                limit,
                geopoliticalView,
                EVConnectorSetFilter,
                brandSet,
                detourOffset,
                sortBy,
                spreadingMode,
                categorySet,
                mapCodes,
                openingHours,
                timeZone,
                fuelSet,
                relatedPois
        );
    }

    /**
     * Setting null here, as with the other nullable setters, clears any earlier value, and the
     * option is then left out of the native query.
     */
    public AlongRouteSearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withBrandSet(String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withCategorySet(List<Long> categorySet) {
        this.categorySet = categorySet;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withDetourOffset() {
        // Only sets the flag; this builder offers no way to clear it again.
        this.detourOffset = true;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withEVConnectorSetFilter(String EVConnectorSetFilter) {
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withFuelSet(String fuelSet) {
        this.fuelSet = fuelSet;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withMapCodes(Set<MapCodeType> types) {
        // The set reference is stored as given and handed to the query at build, which reads it
        // when prepared.
        this.mapCodes = types;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withOpeningHours(OpeningHoursMode openingHours) {
        this.openingHours = openingHours;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withRelatedPois(PoiRelationType relatedPois) {
        // PoiRelationType.ALL is sent through a separate native call when the query is prepared;
        // every other value is sent by ordinal.
        this.relatedPois = relatedPois;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withSpreadingMode(SpreadingMode spreadingMode) {
        this.spreadingMode = spreadingMode;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withTimeZone(TimeZoneType timeZone) {
        this.timeZone = timeZone;
        return this;
    }
}
