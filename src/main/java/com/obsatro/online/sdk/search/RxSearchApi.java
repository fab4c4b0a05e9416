/*
 * Declares eight search operations. Each takes one query object and returns ag3 typed by the
 * matching response class, for example AutocompleteSearchQuery gives
 * ag3<AutocompleteSearchResponse>. SearchApi extends this interface, so any implementation of
 * SearchApi must also provide these eight methods alongside its listener and callback forms.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * The query-to-response pairs are fixed by the signatures: fuzzy, reverse geocoding, geometry, POI
 * categories, along-route, additional data, batch and autocomplete each have their own query and
 * response types. A new search kind therefore needs a new method here, and every implementation of
 * SearchApi must add it too.
 */
public interface RxSearchApi {

    /**
     * @param autocompleteSearchQuery object with request parameters
     */
    ag3<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery);

    /**
     * @param reverseGeocoderSearchQuery object with request parameters
     */
    ag3<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery);

    /**
     * @param fuzzySearchQuery object with request parameters
     */
    ag3<FuzzySearchResponse> search(FuzzySearchQuery fuzzySearchQuery);

    /**
     * @param geometrySearchQuery object with request parameters
     */
    ag3<GeometrySearchResponse> geometrySearch(GeometrySearchQuery geometrySearchQuery);

    /**
     * @param poiCategoriesQuery object with request parameters
     */
    ag3<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery);

    /**
     * @param alongRouteSearchQuery object with request parameters
     */
    ag3<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery);

    /**
     * @param additionalDataSearchQuery object with request parameters
     */
    ag3<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery);

    /**
     * @param batchSearchQuery object with request parameters
     */
    ag3<BatchSearchResponse> batchSearch(BatchSearchQuery batchSearchQuery);
}
