package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

/**
 * Interface for Autocomplete services.
 */
public interface AutocompleteSearchApi extends RxContext {

    /**
     * Initiate request to the Autocomplete API service and get the results as asynchronous calls.
     * <p>
     * Make sure to run it on the proper Scheduler.
     *
     * @param query query which allows you to fulfill different filters in autocomplete search.
     * @return {@link Observable} for autocomplete search query.
     */
    Observable<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery query);

    /**
     * Initiate request to the Autocomplete API service and get the results as asynchronous calls.
     *
     * @param query AutocompleteSearchQuery which contains required parameters, e.g. search query, etc.
     * @param listener {@link AutocompleteSearchResultListener} will be call back for result or error
     */
    void autocompleteSearch(AutocompleteSearchQuery query, AutocompleteSearchResultListener listener);

    /**
     * Cancels search if any is running.
     */
    void cancelSearchIfRunning();
}
