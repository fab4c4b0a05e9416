package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

/**
 * The interface is used for consuming Geometry Search Service.
 */
public interface GeometrySearchApi extends RxContext {

    /**
     * Send Geometry Search request and perform callback <br>
     * This request is executed on background thread.
     *
     * @param query    is a search query together with required parameters
     * @param listener is the callback listening to search responses
     */
    void geometrySearch(GeometrySearchQuery query, GeometrySearchResultListener listener);

    /**
     * Terminate an already running geometry search. If there is no geometry search running, this method has no effect.
     */
    void cancelSearchIfRunning();

    /**
     * Creates a reactive service call for geometry search.
     *
     * @param query is the query with required parameters
     * @return reactive object, that holds {@link GeometrySearchResponse}
     */
    ag3<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query);
}
