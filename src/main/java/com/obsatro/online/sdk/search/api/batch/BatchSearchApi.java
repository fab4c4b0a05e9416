package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

/**
 * The interface is used for consuming Batch Search Service.
 */
public interface BatchSearchApi extends RxContext {

    /**
     * Send Batch Search request and perform callback <br>
     * This request is executed on background thread.
     *
     * @param batchSearchBatchSearchQuery is a search query together with required parameters.
     * @param batchSearchQueryListener    is the callback listening to search responses.
     */
    void batchSearch(BatchSearchQuery batchSearchBatchSearchQuery, BatchSearchResultListener batchSearchQueryListener);

    /**
     * Terminate an already running batch search. If there is no batch search running, this method has no effect.
     */
    void cancelSearchIfRunning();

    /**
     * Creates a reactive service call for batch search.
     *
     * @param query is the query with required parameters.
     * @return reactive object, that holds {@link BatchSearchResponse}.
     */
    ag3<BatchSearchResponse> batchSearch(BatchSearchQuery query);
}
