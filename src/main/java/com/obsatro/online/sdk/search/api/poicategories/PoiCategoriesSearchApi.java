package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

/**
 * Online service API for POI categories search. Instances of this interface are
 * obtained using {@link PoiCategoriesSearchApiBuilder}.
 */
public interface PoiCategoriesSearchApi extends RxContext {

    /**
     * Provide searching in background based on query and parameters. This method is executed in
     * background. Result of query is provided in <code>callback</code>.
     *
     * @param searchQuery is build query object.
     * @param callback    is result consumer.
     */
    void poiCategoriesSearch(final PoiCategoriesQuery searchQuery, final PoiCategoriesSearchResultListener callback);

    /**
     * Stop running POI categories search.
     */
    void cancelSearchIfRunning();

    /**
     * Reactive search query, which holds request and response.
     *
     * @param searchQuery is your request which will be post to server.
     */
    ag3<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery searchQuery);

}
