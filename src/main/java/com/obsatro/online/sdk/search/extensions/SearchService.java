/*
 * Android Service that implements SearchApi by forwarding every call unchanged to a held SearchApi
 * delegate and returning its result, with no caching, threading or error handling of its own.
 * Clients in the same process bind to it and obtain the instance through LocalBinder. The delegate
 * comes either from the one-argument constructor or from onStartCommand, which builds an
 * OnlineSearchApi from the base context; until one of these has run, every forwarded call throws
 * NullPointerException. The searchApi field is the only state the forwarding methods share.
 */
package com.obsatro.online.sdk.search.extensions;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.search.OnlineSearchApi;
import com.obsatro.online.sdk.search.SearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchResultListener;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSpecification;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSuggestion;
import com.obsatro.online.sdk.search.autocomplete.AutocompleteSuggestionCallback;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;
import com.obsatro.online.sdk.search.ev.ChargingStations;
import com.obsatro.online.sdk.search.ev.ChargingStationsCallback;
import com.obsatro.online.sdk.search.ev.ChargingStationsSpecification;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcome;
import com.obsatro.online.sdk.search.fuzzy.FuzzyOutcomeCallback;
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchSpecification;
import com.obsatro.online.sdk.search.poi.details.PoiDetails;
import com.obsatro.online.sdk.search.poi.details.PoiDetailsCallback;
import com.obsatro.online.sdk.search.poi.details.PoiDetailsSpecification;
import com.obsatro.online.sdk.search.poi.photos.PoiPhotoCallback;
import com.obsatro.online.sdk.search.poi.photos.PoiPhotoSpecification;
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesCallback;
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesSpecification;
import com.obsatro.online.sdk.search.poicategories.PoiCategory;

import java.util.List;

import timber.log.Timber;

/**
 * A service that accepts search queries and delegates them to a {@link SearchApi}.
 *
 * @see SearchApi
 */
public class SearchService extends Service implements SearchApi {

    /**
     * There is one binder per service instance, handed out on every bind, so all clients reach the
     * same service.
     */
    private final LocalBinder binder = new LocalBinder();

    /**
     * Null after the no-argument constructor until onStartCommand assigns it; each later start
     * command replaces it.
     */
    private SearchApi searchApi;

    /**
     * No-argument constructor the Android system uses to instantiate the service; it leaves the
     * delegate unset.
     */
    public SearchService() {
    }

    /**
     * {@link Binder} returned from {@link Service#onBind(Intent)} which gives bound clients
     * access to the {@link SearchService} instance.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the enclosing service directly, which works only for clients in the same process
         * that cast the IBinder to LocalBinder.
         */
        public SearchService getService() {
            return SearchService.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding does not create the delegate: a client that only binds, without a start command,
        // gets a service whose calls fail until onStartCommand runs.
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Timber.v("onStartCommand(intent = " + intent + ", flags = " + flags + ", startId = " + startId + ")");
        // Builds a fresh delegate on every start command and discards any earlier one, including
        // one passed to the constructor.
        searchApi = OnlineSearchApi.create(getBaseContext());
        // START_STICKY is 1 and START_REDELIVER_INTENT is 3, so the OR yields 3, the redeliver
        // mode. If the process is killed, the service is restarted and the last intent is
        // delivered again, which rebuilds the delegate.
        return START_REDELIVER_INTENT | START_STICKY;
    }

    /**
     * Lets callers supply any SearchApi without going through onStartCommand; a later start
     * command still replaces it.
     */
    public SearchService(SearchApi searchApi) {
        this.searchApi = searchApi;
    }

    @Override
    public Observable<AutocompleteSearchResponse> autocompleteSearch(final AutocompleteSearchQuery searchQuery) {
        // Autocomplete comes in four forms, by query or by specification, with Observable,
        // listener, Result or callback delivery; each returns or hands over exactly what the
        // delegate produces.
        return searchApi.autocompleteSearch(searchQuery);
    }

    @Override
    public void autocompleteSearch(final AutocompleteSpecification specification, final AutocompleteSuggestionCallback callback) {
        searchApi.autocompleteSearch(specification, callback);
    }

    @Override
    public Result<AutocompleteSuggestion> autocompleteSearch(final AutocompleteSpecification specification) {
        return searchApi.autocompleteSearch(specification);
    }

    @Override
    public void autocompleteSearch(final AutocompleteSearchQuery searchQuery, final AutocompleteSearchResultListener listener) {
        searchApi.autocompleteSearch(searchQuery, listener);
    }

    @Override
    public boolean isInternetAvailable() {
        // Connectivity is reported by the delegate; this service keeps no network state.
        return searchApi.isInternetAvailable();
    }

    @Override
    public Observable<PoiCategoriesResponse> poiCategoriesSearch(final PoiCategoriesQuery poiCategoriesQuery){
        // POI categories mirror the same four delivery forms as autocomplete.
        return searchApi.poiCategoriesSearch(poiCategoriesQuery);
    }

    @Override
    public void poiCategoriesSearch(final PoiCategoriesSpecification specification, final PoiCategoriesCallback callback) {
        searchApi.poiCategoriesSearch(specification, callback);
    }

    @Override
    public Result<List<PoiCategory>> poiCategoriesSearch(final PoiCategoriesSpecification specification) {
        return searchApi.poiCategoriesSearch(specification);
    }

    @Override
    public void poiCategoriesSearch(final PoiCategoriesQuery query, final PoiCategoriesSearchResultListener listener) {
        searchApi.poiCategoriesSearch(query, listener);
    }

    // Reverse geocoding region
    @Override
    public Observable<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery revGeoQuery) {
        // The query object is passed through as is; this class calls neither its prepare nor its
        // dispose, so the native query lifecycle rests with the delegate.
        return searchApi.reverseGeocoding(revGeoQuery);
    }

    @Override
    public void reverseGeocoding(final ReverseGeocoderSearchQuery revGeoQuery, final RevGeoSearchResultListener revGeoSearchResultListner) {
        // The listener variant returns nothing; whatever the delegate reports arrives through the
        // given listener.
        searchApi.reverseGeocoding(revGeoQuery, revGeoSearchResultListner);
    }

    // Geometry region
    @Override
    public Observable<GeometrySearchResponse> geometrySearch(final GeometrySearchQuery searchQuery) {
        // Geometry and additional-data searches have only the Observable and listener forms.
        return searchApi.geometrySearch(searchQuery);
    }

    @Override
    public void geometrySearch(final GeometrySearchQuery searchQuery, final GeometrySearchResultListener listener) {
        searchApi.geometrySearch(searchQuery, listener);
    }

    @Override
    public Observable<AdditionalDataSearchResponse> additionalDataSearch(final AdditionalDataSearchQuery searchQuery) {
        return searchApi.additionalDataSearch(searchQuery);
    }

    @Override
    public void additionalDataSearch(final AdditionalDataSearchQuery searchQuery, final AdditionalDataSearchResultListener listener) {
        searchApi.additionalDataSearch(searchQuery, listener);
    }

    @Override
    public void cancelSearchIfRunning() {
        // Cancellation is entirely up to the delegate; this service tracks no running requests.
        searchApi.cancelSearchIfRunning();
    }

    @Override
    public void poiPhotoDownload(PoiPhotoSpecification photoSpecification, PoiPhotoCallback poiPhotoCallback) {
        // Photo download has a callback form and a Result form that carries the Bitmap.
        searchApi.poiPhotoDownload(photoSpecification, poiPhotoCallback);
    }

    @Override
    public Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification photoSpecification) {
        return searchApi.poiPhotoDownload(photoSpecification);
    }

    @Override
    public Observable<BatchSearchResponse> batchSearch(final BatchSearchQuery searchQuery) {
        // Batch search has an Observable form here and a listener form further down; both reach
        // the same delegate.
        return searchApi.batchSearch(searchQuery);
    }

    @Override
    public Observable<FuzzySearchResponse> search(final FuzzySearchQuery searchQuery) {
        // The compiler resolves the four search overloads by argument types: FuzzySearchQuery
        // versus FuzzySearchSpecification, with or without a listener or callback.
        return searchApi.search(searchQuery);
    }

    @Override
    public Result<FuzzyOutcome> search(final FuzzySearchSpecification searchSpecification) {
        return searchApi.search(searchSpecification);
    }

    @Override
    public void search(final FuzzySearchQuery searchQuery, final FuzzySearchResultListener listener) {
        searchApi.search(searchQuery, listener);
    }

    @Override
    public void search(final FuzzySearchSpecification searchSpecification, final FuzzyOutcomeCallback callback) {
        searchApi.search(searchSpecification, callback);
    }

    @Override
    public Observable<AlongRouteSearchResponse> alongRouteSearch(final AlongRouteSearchQuery searchQuery) {
        // Along-route search likewise splits into this Observable form and a listener form below.
        return searchApi.alongRouteSearch(searchQuery);
    }

    @Override
    public void batchSearch(final BatchSearchQuery searchQuery, final BatchSearchResultListener listener) {
        searchApi.batchSearch(searchQuery, listener);
    }

    @Override
    public void alongRouteSearch(final AlongRouteSearchQuery searchQuery, final AlongRouteSearchResultListener listener) {
        searchApi.alongRouteSearch(searchQuery, listener);
    }

    @Override
    public Result<ChargingStations> chargingStationsSearch(final ChargingStationsSpecification specification) {
        // Charging stations and POI details each offer a Result form and a callback form.
        return searchApi.chargingStationsSearch(specification);
    }

    @Override
    public void chargingStationsSearch(final ChargingStationsSpecification specification, final ChargingStationsCallback callback) {
        searchApi.chargingStationsSearch(specification, callback);
    }

    @Override
    public Result<PoiDetails> poiDetailsSearch(final PoiDetailsSpecification poiSpecification) {
        // Result form for POI details; the callback overload below differs only in how the outcome
        // is delivered.
        return searchApi.poiDetailsSearch(poiSpecification);
    }

    @Override
    public void poiDetailsSearch(final PoiDetailsSpecification specification, final PoiDetailsCallback callback) {
        searchApi.poiDetailsSearch(specification, callback);
    }
}
