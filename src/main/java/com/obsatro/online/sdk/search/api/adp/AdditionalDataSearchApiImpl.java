/*
 * Turns a native additional-data search client into two calling styles: an Observable the caller
 * subscribes to, and a one-shot call that reports to a listener. The constructor builds one native
 * client from the service configuration and keeps it for the object's lifetime, so every query and
 * every cancel goes to that same client. The listener overload subscribes to the Observable
 * overload, which runs the query on the IO scheduler and delivers on the Android main thread, so
 * listener callbacks arrive on the main thread.
 */
package com.obsatro.online.sdk.search.api.adp;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.AndroidSchedulers;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.Observer;
import com.obsatro.online.sdk.common.internal.Scheduler;
import com.obsatro.online.sdk.common.internal.Schedulers;
import com.obsatro.online.sdk.search.NativeAdditionalDataSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import timber.log.Timber;

/**
 * Creates API instance for Additional Data
 */
@Keep
public class AdditionalDataSearchApiImpl implements AdditionalDataSearchApi {

    /**
     * The one native client that both the query methods and cancelSearchIfRunning use, so a cancel
     * reaches whatever query this client is running.
     */
    private final NativeAdditionalDataSearch additionalDataSearchApi;

    /**
     * Create a implementation for additional data search
     *
     * @param config configuration which specifies parameters like an API key, endpoint, etc.
     */
    public AdditionalDataSearchApiImpl(final OnlineSearchServiceConfiguration config) {
        // Goes through the public factory method, so a subclass can supply its own client; such an
        // override runs before the subclass's own fields are initialised.
        additionalDataSearchApi = createAdditionalDataSearch(config);
    }

    /**
     * Returns {@link Observable} for additional data search query, subscribed on the working scheduler
     * and observed on the result scheduler.
     */
    @Override
    public Observable<AdditionalDataSearchResponse> additionalDataSearch(final AdditionalDataSearchQuery query) {
        Timber.v("additionalDataSearch(query = " + query + ")");
        return additionalDataSearchApi.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Cancels only through the native client; the subscription made by the listener overload
        // is never stored, so it cannot be disposed from here.
        additionalDataSearchApi.cancel();
    }

    public NativeAdditionalDataSearch createAdditionalDataSearch(final OnlineSearchServiceConfiguration config) {
        Timber.v("createAdditionalDataSearch(config = " + config + ")");
        // The six configuration fields are passed by position, so their order has to follow the
        // native constructor's parameter order.
        return new NativeAdditionalDataSearch(config.endpoint, config.apiVersion, config.apiKey,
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
    public void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener listener) {
        // Goes through the scheduled Observable overload rather than the native client directly,
        // so the listener is called on the result scheduler; the returned subscription is dropped,
        // which is why CheckResult is suppressed.
        this.additionalDataSearch(query).subscribe(new Observer<AdditionalDataSearchResponse>() {
            @Override
            public void onSuccess(AdditionalDataSearchResponse response) {
                Timber.i("Additional data search was successful\n" + response);
                listener.onSearchResult(response);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Additional data search failed");
                // Every failure reaches the listener as a SearchError, with the original throwable
                // kept as its cause.
                listener.onSearchError(new SearchError(e));
            }
        });
    }
}
