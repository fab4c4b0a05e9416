package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

/**
 * Online service API for fuzzy search.
 */
public interface FuzzySearchApi extends RxContext {

    /**
     * Provide searching in background based on query and parameters. This method is executed in
     * background. Result of query is provided in <code>fuzzySearchListener</code>.
     *
     * @param fuzzySearchQuery  is build query object
     * @param fuzzySearchListener is result consumer
     */
    void fuzzySearch(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener fuzzySearchListener);

    /**
     * Cancels the running fuzzy search, if any.
     */
    void cancelSearchIfRunning();

    /**
     * Reactive search query, which holds request and response.
     *
     * @param searchQuery is your request which will be post to server.
     */
    ag3<FuzzySearchResponse> fuzzySearch(FuzzySearchQuery searchQuery);

}
