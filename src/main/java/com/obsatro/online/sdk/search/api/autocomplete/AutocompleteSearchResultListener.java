package com.obsatro.online.sdk.search.api.autocomplete;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

/**
 * Listener which gets called when search is completed.
 */
public interface AutocompleteSearchResultListener {
    /**
     * AutocompleteSearchApiImpl calls these on the Android main thread. Errors always arrive
     * wrapped as SearchError.
     */
    void onSearchResult(AutocompleteSearchResponse response);
    void onSearchError(SearchError error);
}
