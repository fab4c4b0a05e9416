/*
 * Serves POI category lookups through one native client built from the service configuration. The
 * reactive call returns the client's query result as it is. The callback call chains the working
 * and result schedulers and ends in two lambdas. One logs the response at info level and forwards
 * it to the listener's onSearchResult. The other logs the Throwable at error level, wraps it in a
 * SearchError and passes it to onSearchError. Cancellation goes to the same client.
 */
package com.obsatro.online.sdk.search.api.poicategories;

import android.annotation.SuppressLint;

import com.obsatro.online.sdk.common.internal.ag3;
import com.obsatro.online.sdk.common.internal.ci3;
import com.obsatro.online.sdk.common.internal.fg3;
import com.obsatro.online.sdk.common.internal.zf3;
import com.obsatro.online.sdk.search.NativePoiCategories;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

import timber.log.Timber;

public class PoiCategoriesSearchApiImpl implements PoiCategoriesSearchApi {

    /**
     * Created once in the constructor and shared by both search forms and cancel.
     */
    private final NativePoiCategories poiCategories;

    public PoiCategoriesSearchApiImpl(OnlineSearchServiceConfiguration serviceConfiguration) {
        poiCategories = createPoiCategoriesSearch(serviceConfiguration);
    }

    @Override
    public ag3<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery categoriesQuery) {
        Timber.v("poiCategoriesSearch(query = " + categoriesQuery + ")");
        // Returned without schedulers, so the caller picks them.
        return poiCategories.query(categoriesQuery);
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        poiCategories.cancel();
    }

    @Override
    public zf3 getResultScheduler() {
        return fg3.a();
    }

    @Override
    public zf3 getWorkingScheduler() {
        return ci3.a_4;
    }

    @SuppressLint("CheckResult")
    @Override
    public void poiCategoriesSearch(final PoiCategoriesQuery request, final PoiCategoriesSearchResultListener callback) {
        // The result of the chain is not stored, hence the CheckResult suppression. Each lambda
        // captures the callback and hands it to a static handler.
        poiCategories
                .query(request)
                .f(getWorkingScheduler())
                .b(getResultScheduler())
                .c(
                        response -> handleSearchResponse(callback, response),
                        error -> handleSearchError(callback, error));
    }

    /**
     * Static and given the listener explicitly, so the handler needs no reference to this
     * instance. The response is logged through its string form before the listener sees it.
     */
    private static void handleSearchResponse(PoiCategoriesSearchResultListener queryListener, PoiCategoriesResponse poiCategoryResponse) {
        Timber.i("POI category search was successful\n%s", poiCategoryResponse);
        queryListener.onSearchResult(poiCategoryResponse);
    }

    /**
     * Any Throwable is wrapped in a SearchError, so the listener receives SearchError instead of
     * the raw exception type. The stack trace is logged first.
     */
    private static void handleSearchError(PoiCategoriesSearchResultListener queryListener, Throwable error) {
        Timber.e(error, "POI category search failed");
        queryListener.onSearchError(new SearchError(error));
    }

    public NativePoiCategories createPoiCategoriesSearch(OnlineSearchServiceConfiguration serviceConfiguration) {
        Timber.v("createPoiCategoriesSearch(config = " + serviceConfiguration + ")");
        // Copies six configuration fields in a fixed order: endpoint, API version, API key, SDK
        // version, client id and client version.
        return new NativePoiCategories(serviceConfiguration.endpoint, serviceConfiguration.apiVersion,
                serviceConfiguration.apiKey, serviceConfiguration.sdkVersion,
                serviceConfiguration.applicationClientId, serviceConfiguration.applicationClientVer);
    }
}
