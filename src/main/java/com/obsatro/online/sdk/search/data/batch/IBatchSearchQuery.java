/*
 * Builder-style contract for adding queries of the four kinds to a batch. Each with-method returns
 * an IBatchSearchQuery so calls can be chained; whether it returns the same instance or a new one
 * is up to the implementation.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

public interface IBatchSearchQuery {
    IBatchSearchQuery withFuzzySearchQuery(FuzzySearchQuery searchQuery);

    IBatchSearchQuery withGeometrySearchQuery(GeometrySearchQuery geometrySearchQuery);

    IBatchSearchQuery withReverseGeocoderSearchQuery(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery);

    IBatchSearchQuery withEvChargingStationsAvailabilityQuery(EvChargingStationsAvailabilityQuery evChargingStationsAvailabilityQuery);
}
