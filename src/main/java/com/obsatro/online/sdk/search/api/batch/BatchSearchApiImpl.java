/*
 * Wraps one native batch search client, built once from the service configuration, and offers it
 * two ways: a reactive call that returns the client's query result unchanged, and a callback call
 * that chains the working and result schedulers and hands the listener to a result consumer and an
 * error consumer. Cancellation goes to the same client that serves both calls.
 */
package com.obsatro.online.sdk.search.api.batch;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.BatchSearchErrorConsumer;
import com.obsatro.online.sdk.common.internal.BatchSearchResultConsumer;
import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.internal.ci3;
import com.obsatro.online.sdk.common.internal.fg3;
import com.obsatro.online.sdk.common.internal.zf3;
import com.obsatro.online.sdk.search.NativeBatchSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import timber.log.Timber;

@Keep
public class BatchSearchApiImpl implements BatchSearchApi {

    /**
     * Set in the constructor and never replaced, so every search and cancel call on this object
     * reaches the same client.
     */
    private final NativeBatchSearch batchSearch;

    public BatchSearchApiImpl(OnlineSearchServiceConfiguration config) {
        batchSearch = createBatchSearch(config);
    }

    private NativeBatchSearch createBatchSearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createBatchSearch(config = " + config + ")");
        // Passes six configuration fields in a fixed order: endpoint, API version, API key, SDK
        // version, application client id and application client version.
        return new NativeBatchSearch(config.endpoint, config.apiVersion, config.apiKey, config.sdkVersion, config.applicationClientId, config.applicationClientVer);
    }

    /**
     * Send Batch Search request and perform callback
     *
     * @param buildQuery                is a search query together with required parameters.
     * @param batchSearchQueryCallback is a callback listening to search responses.
     */
    @SuppressLint("CheckResult")
    @Override
    public void batchSearch(BatchSearchQuery buildQuery, BatchSearchResultListener batchSearchQueryCallback) {
        // The value returned at the end of the chain is not kept, which is why the CheckResult
        // lint warning is suppressed. The listener is wrapped twice, once for results and once for
        // errors.
        batchSearch
                .query(buildQuery)
                .f(getWorkingScheduler())
                .b(getResultScheduler())
                .c(
                        new BatchSearchResultConsumer(batchSearchQueryCallback),
                        new BatchSearchErrorConsumer(batchSearchQueryCallback));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        batchSearch.cancel();
    }

    @Override
    public zf3 getResultScheduler() {
        return fg3.a();
    }

    @Override
    public zf3 getWorkingScheduler() {
        return ci3.a_4;
    }

    @Override
    public ag3<BatchSearchResponse> batchSearch(BatchSearchQuery query) {
        // No schedulers are applied here, unlike the callback form, so the caller chains its own.
        Timber.v("batchSearch(query = " + query + ")");
        return batchSearch.query(query);
    }
}
