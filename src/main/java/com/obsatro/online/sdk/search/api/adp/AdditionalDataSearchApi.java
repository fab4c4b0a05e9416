package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

/**
 * Interface for Additional Data Search services.
 */
public interface AdditionalDataSearchApi extends RxContext {

    /**
     * Get additional data search.
     *
     * @param query query with all parameters for additional data search.
     * @return {@link Observable} emitting {@link AdditionalDataSearchResponse} with additional data information
     */
    Observable<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query);

    /**
     * Get additional data search.
     *
     * @param query    query with all parameters for additional data search.
     * @param listener listener to get call back about result or error
     */
    void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener listener);

    /**
     * Cancels search if any is running.
     */
    void cancelSearchIfRunning();
}
