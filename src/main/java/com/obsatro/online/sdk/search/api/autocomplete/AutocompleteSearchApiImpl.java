/*
 * Turns a native autocomplete client into an Observable API and a listener API. The Observable
 * path returns the native query without any schedulers, so the caller chooses which threads it
 * runs and delivers on. The listener path adds the IO working scheduler and the main-thread result
 * scheduler, then sends each outcome to one of two static helpers that log it and call the
 * listener. Both paths and cancel use the single native client created in the constructor.
 */
package com.obsatro.online.sdk.search.api.autocomplete;

import android.annotation.SuppressLint;

import com.obsatro.online.sdk.common.internal.AndroidSchedulers;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.Scheduler;
import com.obsatro.online.sdk.common.internal.Schedulers;
import com.obsatro.online.sdk.search.NativeAutocompleteSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;

import timber.log.Timber;

public class AutocompleteSearchApiImpl implements AutocompleteSearchApi {

    /**
     * The single native client shared by both query paths and by cancelSearchIfRunning.
     */
    private final NativeAutocompleteSearch nativeSearch;

    /**
     * Create a implementation for autocomplete search
     *
     * @param config configuration which specifies parameters like an API key, endpoint, etc.
     */
    public AutocompleteSearchApiImpl(final OnlineSearchServiceConfiguration config) {
        // Calls the public factory during construction, so a subclass override runs before the
        // subclass's own fields are initialised.
        this.nativeSearch = createAutocompleteSearch(config);
    }

    public NativeAutocompleteSearch createAutocompleteSearch(final OnlineSearchServiceConfiguration config) {
        Timber.v("createAutocompleteSearch(config = " + config + ")");
        return new NativeAutocompleteSearch(config.endpoint, config.apiVersion, config.apiKey,
                config.sdkVersion, config.applicationClientId, config.applicationClientVer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void autocompleteSearch(AutocompleteSearchQuery query, AutocompleteSearchResultListener listener) {
        // Subscribes to the native query directly instead of calling autocompleteSearch(query), so
        // no verbose query line is logged; the returned subscription is dropped, which is why
        // CheckResult is suppressed.
        nativeSearch.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> notifySearchSuccess(listener, response),
                        error -> notifySearchError(listener, error));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Only the native client is cancelled, because the listener path keeps no subscription to
        // dispose.
        nativeSearch.cancel();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.IO;
    }

    /**
     * Runs on the result scheduler, so the listener receives the response on the main thread.
     */
    private static void notifySearchSuccess(final AutocompleteSearchResultListener listener, final AutocompleteSearchResponse result) {
        Timber.i("Autocomplete Search was successful\n%s", result);
        listener.onSearchResult(result);
    }

    private static void notifySearchError(final AutocompleteSearchResultListener listener, final Throwable e) {
        Timber.e(e, "Autocomplete Search failed");
        // Wraps the failure in SearchError, keeping the original throwable as its cause.
        listener.onSearchError(new SearchError(e));
    }

    @Override
    public Observable<AutocompleteSearchResponse> autocompleteSearch(final AutocompleteSearchQuery query) {
        Timber.v("autocompleteSearch(query = " + query + ")");

        // No schedulers are applied here, so the caller must add something like
        // getWorkingScheduler and getResultScheduler before subscribing.
        return nativeSearch.query(query);
    }
}
