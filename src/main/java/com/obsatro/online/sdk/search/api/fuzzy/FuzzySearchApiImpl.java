/*
 * Drives a native fuzzy search client held in a public field. It offers a reactive call that
 * returns the raw query result and a callback call that chains the working and result schedulers
 * and wraps the listener in result and error consumers. Cancellation goes to the same client. The
 * configuration constructor builds the client at once, but the no-argument constructor leaves the
 * field null, so the field must be assigned before any search or cancel call, or that call throws
 * NullPointerException.
 */
package com.obsatro.online.sdk.search.api.fuzzy;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.FuzzySearchErrorConsumer;
import com.obsatro.online.sdk.common.internal.FuzzySearchResultConsumer;
import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.internal.ci3;
import com.obsatro.online.sdk.common.internal.fg3;
import com.obsatro.online.sdk.common.internal.zf3;
import com.obsatro.online.sdk.search.NativeFuzzySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import timber.log.Timber;

@Keep
public class FuzzySearchApiImpl implements FuzzySearchApi {

    /**
     * Public and not final, so code outside the class may read or replace the client after
     * construction.
     */
    public NativeFuzzySearch fuzzySearch;

    public FuzzySearchApiImpl(OnlineSearchServiceConfiguration config) {
        fuzzySearch = createFuzzySearch(config);
    }

    public FuzzySearchApiImpl() {
    }

    @Override
    public ag3<FuzzySearchResponse> fuzzySearch(FuzzySearchQuery searchQuery) {
        Timber.v("fuzzySearch(searchQuery = " + searchQuery + ")");
        // The caller gets the unscheduled query result and chains its own schedulers.
        return fuzzySearch.query(searchQuery);
    }

    @Override
    @SuppressLint("CheckResult")
    public void fuzzySearch(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener fuzzySearchResultListener) {
        // The chain's return value is dropped, hence the CheckResult suppression.
        fuzzySearch
                .query(fuzzySearchQuery)
                .f(getWorkingScheduler())
                .b(getResultScheduler())
                .c(
                        new FuzzySearchResultConsumer(fuzzySearchResultListener),
                        new FuzzySearchErrorConsumer(fuzzySearchResultListener));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        fuzzySearch.cancel();
    }

    public NativeFuzzySearch createFuzzySearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createFuzzySearch(config = " + config + ")");
        return new NativeFuzzySearch(config.endpoint, config.apiVersion, config.apiKey, config.sdkVersion, config.applicationClientId, config.applicationClientVer);
    }

    @Override
    public zf3 getResultScheduler() {
        return fg3.a();
    }

    @Override
    public zf3 getWorkingScheduler() {
        return ci3.a_4;
    }
}
