/*
 * Implements reverse geocoding on top of a single NativeReverseGeocoder, built once in the
 * constructor from the service configuration. The Observable overload returns the geocoder's query
 * stream without any scheduling. The listener overload subscribes that stream on the working
 * scheduler and passes the response or the error to consumers on the result scheduler.
 * cancelSearchIfRunning goes to the same geocoder instance that both query paths use.
 */
package com.obsatro.online.sdk.search.api.revgeo;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.ErrorConsumer;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.ResponseConsumer;
import com.obsatro.online.sdk.common.internal.ResultSchedulers;
import com.obsatro.online.sdk.common.internal.Scheduler;
import com.obsatro.online.sdk.common.internal.WorkingSchedulers;
import com.obsatro.online.sdk.search.NativeReverseGeocoder;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import timber.log.Timber;

@Keep
public class RevGeoSearchApiImpl implements RevGeoSearchApi {

    private final NativeReverseGeocoder reverseGeocoder;

    public RevGeoSearchApiImpl(OnlineSearchServiceConfiguration configuration) {
        // The geocoder is created once here, and every later query and cancel call on this object
        // uses this instance.
        reverseGeocoder = createReverseGeocoder(configuration);
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        reverseGeocoder.cancel();
    }

    /**
     * Passes the six connection values from the configuration to the native geocoder constructor;
     * the configuration must be non-null or the field reads throw.
     */
    public NativeReverseGeocoder createReverseGeocoder(OnlineSearchServiceConfiguration configuration) {
        Timber.v("createReverseGeocoder(config = " + configuration + ")");
        return new NativeReverseGeocoder(
                configuration.endpoint,
                configuration.apiVersion,
                configuration.apiKey,
                configuration.sdkVersion,
                configuration.applicationClientId,
                configuration.applicationClientVer
        );
    }

    @Override
    public Scheduler getResultScheduler() {
        return ResultSchedulers.defaultScheduler();
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return WorkingSchedulers.DEFAULT;
    }

    @Override
    public Observable<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query) {
        Timber.v("reverseGeocoding(query = " + query + ")");
        // The stream is returned as is, with no subscribeOn or observeOn applied, so the caller
        // picks the threads, unlike the listener overload below.
        return reverseGeocoder.query(query);
    }

    /**
     * The value returned by subscribe is discarded, which the CheckResult suppression permits;
     * this method gives the caller nothing to unsubscribe with, so stopping goes through
     * cancelSearchIfRunning.
     */
    @SuppressLint("CheckResult")
    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery query, RevGeoSearchResultListener listener) {
        // The query runs on the working scheduler, and both consumers are invoked on the result
        // scheduler, so the listener gets either the response or the error there.
        reverseGeocoder.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(new ResponseConsumer(listener), new ErrorConsumer(listener));
    }
}
