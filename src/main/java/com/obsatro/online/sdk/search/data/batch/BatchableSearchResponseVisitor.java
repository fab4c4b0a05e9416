/*
 * Declares one visit overload for each of the four batchable search response types, so a caller
 * can act on a response's concrete type; which overload runs is chosen from the compile-time type
 * of the argument.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public interface BatchableSearchResponseVisitor {
    void visit(FuzzySearchResponse fuzzySearchResponse);

    void visit(GeometrySearchResponse geometrySearchResponse);

    void visit(ReverseGeocoderSearchResponse reverseGeocoderSearchResponse);

    void visit(EvChargingStationsAvailabilityResponse evChargingStationsAvailabilityResponse);
}
