/*
 * Implements every visit overload with an empty body, so a subclass overrides only the response
 * types it cares about and visits to the others do nothing. Each of the four bodies below is left
 * empty on purpose.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public class BatchableSearchResponseVisitorAdapter implements BatchableSearchResponseVisitor {

    @Override
    public void visit(FuzzySearchResponse fuzzySearchResponse) {

    }

    @Override
    public void visit(GeometrySearchResponse geometrySearchResponse) {

    }

    @Override
    public void visit(ReverseGeocoderSearchResponse reverseGeocoderSearchResponse) {

    }

    @Override
    public void visit(EvChargingStationsAvailabilityResponse evChargingStationsAvailabilityResponse) {

    }
}
