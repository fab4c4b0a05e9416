/*
 * Turns a native along-route search client into an Observable that the caller subscribes to and a
 * one-shot call that reports to a listener. One native client is built from the configuration at
 * construction and shared by queries and cancel. The listener path subscribes to the Observable
 * path, so work runs on the IO scheduler and callbacks arrive on the Android main thread.
 */
package com.obsatro.online.sdk.search.api.alongroute;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.AndroidSchedulers;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.Observer;
import com.obsatro.online.sdk.common.internal.Scheduler;
import com.obsatro.online.sdk.common.internal.Schedulers;
import com.obsatro.online.sdk.search.NativeSearchAlongRoute;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

import timber.log.Timber;

@Keep
public class AlongRouteSearchApiImpl implements AlongRouteSearchApi {

    /**
     * The native client shared by both query overloads and by cancelSearchIfRunning.
     */
    private final NativeSearchAlongRoute alongRouteSearch;

    /**
     * Create a implementation for along route search
     *
     * @param config configuration which specifies parameters like an API key, endpoint, etc.
     */
    public AlongRouteSearchApiImpl(OnlineSearchServiceConfiguration config) {
        // The public factory is called during construction, so a subclass override runs before the
        // subclass's fields are set.
        this.alongRouteSearch = createSearchAlongRoute(config);
    }

    @Override
    public Observable<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query) {
        Timber.v("alongRouteSearch(query = " + query + ")");
        // subscribeOn puts the native query on the IO scheduler, and observeOn moves the emitted
        // result or error to the main thread.
        return alongRouteSearch.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Cancellation goes only through the native client; the listener overload keeps no
        // subscription that could be disposed.
        alongRouteSearch.cancel();
    }

    public NativeSearchAlongRoute createSearchAlongRoute(OnlineSearchServiceConfiguration config) {
        Timber.v("createSearchAlongRoute(config = " + config + ")");
        return new NativeSearchAlongRoute(config.endpoint, config.apiVersion, config.apiKey,
                config.sdkVersion, config.applicationClientId, config.applicationClientVer);
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.IO;
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener listener) {
        // The subscription result is discarded, hence the CheckResult suppression.
        this.alongRouteSearch(query).subscribe(new Observer<AlongRouteSearchResponse>() {
            @Override
            public void onSuccess(AlongRouteSearchResponse response) {
                // Logs only the response summary, not the full response.
                Timber.i("Along route search was successful\n" + response.getSummary());
                listener.onSearchResult(response);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Along route search failed");
                // Wraps any failure in SearchError and keeps the original as its cause.
                listener.onSearchError(new SearchError(e));
            }
        });
    }
}
