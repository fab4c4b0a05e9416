package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

/**
 * Interface for Along Route Search services.
 */
public interface AlongRouteSearchApi extends RxContext {

    /**
     * Get POI along the given route.
     *
     * @param query query with parameters for along route search.
     * @return {@link Observable} emitting {@link AlongRouteSearchResponse}.
     */
    Observable<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query);

    /**
     * Get alongRoute search.
     *
     * @param query    query with all parameters for alongRoute search.
     * @param listener listener to get a call back about result or error
     */
    void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener listener);

    /**
     * Cancels search if any is running.
     */
    void cancelSearchIfRunning();
}
