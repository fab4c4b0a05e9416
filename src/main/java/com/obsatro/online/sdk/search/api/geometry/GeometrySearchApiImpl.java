/*
 * Serves geometry searches through one native client created in the constructor from the service
 * configuration. The reactive call returns the client's query result as it is. The callback call
 * chains the working scheduler, then the result scheduler, then a result consumer and an error
 * consumer that both wrap the caller's listener. Cancel reaches the same client, so it affects
 * queries started by either call.
 */
package com.obsatro.online.sdk.search.api.geometry;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.GeometrySearchErrorConsumer;
import com.obsatro.online.sdk.common.internal.GeometrySearchResultConsumer;
import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.internal.ci3;
import com.obsatro.online.sdk.common.internal.fg3;
import com.obsatro.online.sdk.common.internal.zf3;
import com.obsatro.online.sdk.search.NativeGeometrySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

import timber.log.Timber;

@Keep
public class GeometrySearchApiImpl implements GeometrySearchApi {

    /**
     * Final and built once per object, so all searches on this object share one native client.
     */
    private final NativeGeometrySearch geometrySearch;

    public GeometrySearchApiImpl(OnlineSearchServiceConfiguration config) {
        geometrySearch = createGeometrySearch(config);
    }

    /**
     * Send Geometry Search request and perform callback
     *
     * @param buildQuery                is a search query together with required parameters.
     * @param geometrySearchQueryListener is a callback listening to search responses.
     */
    @SuppressLint("CheckResult")
    @Override
    public void geometrySearch(GeometrySearchQuery buildQuery, GeometrySearchResultListener geometrySearchQueryListener) {
        // The returned value is discarded, which the CheckResult suppression allows. The same
        // listener is handed to both consumers, so results and errors arrive at one place.
        geometrySearch
                .query(buildQuery)
                .f(getWorkingScheduler())
                .b(getResultScheduler())
                .c(
                        new GeometrySearchResultConsumer(geometrySearchQueryListener),
                        new GeometrySearchErrorConsumer(geometrySearchQueryListener));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        // Delegates straight to the shared client, with no record of whether a query is running.
        geometrySearch.cancel();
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
    public ag3<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query) {
        Timber.v("geometrySearch(query = " + query + ")");
        // No schedulers are chained here; that choice is left to the caller.
        return geometrySearch.query(query);
    }

    /**
     * Public factory called from the constructor. It copies six configuration fields in order:
     * endpoint, API version, API key, SDK version, application client id and version.
     */
    public NativeGeometrySearch createGeometrySearch(OnlineSearchServiceConfiguration config) {
        Timber.v("createGeometrySearch(config = " + config + ")");
        return new NativeGeometrySearch(config.endpoint, config.apiVersion, config.apiKey, config.sdkVersion, config.applicationClientId, config.applicationClientVer);
    }
}
