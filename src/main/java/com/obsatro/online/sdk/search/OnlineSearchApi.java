/*
 * Implements SearchApi as a facade that sends each search request either to one of eight
 * query-based sub-APIs or to a service held by a SearchContext. The sub-APIs are all built from
 * one OnlineSearchServiceConfiguration. The static create methods gather the key, endpoint, user
 * agent and application version, build that configuration and a SearchContext, and hand both to
 * the constructor. Every listener, Observable and callback method first asks isInternetAvailable
 * and, when offline, reports an error without reaching the sub-API or service. Specification-based
 * searches come in pairs: a blocking form that turns the service outcome into a Result through
 * success and failure mappers, and a callback form that runs the same service call inside a Single
 * and delivers to the callback.
 */
package com.obsatro.online.sdk.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.annotations.DeprecatedSince;
import com.obsatro.online.sdk.common.Result;
import com.obsatro.online.sdk.common.config.loader.SingleManifestValueLoader;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.ChargingStationsResultConsumer;
import com.obsatro.online.sdk.common.internal.PoiCategoriesErrorConsumer;
import com.obsatro.online.sdk.common.internal.WorkerSchedulers;
import com.obsatro.online.sdk.common.internal.PoiDetailsFailureMapper;
import com.obsatro.online.sdk.common.internal.ChargingStationsErrorConsumer;
import com.obsatro.online.sdk.common.internal.FuzzyFailureMapper;
import com.obsatro.online.sdk.common.internal.MainThreadSchedulers;
import com.obsatro.online.sdk.common.internal.PoiPhotoErrorConsumer;
import com.obsatro.online.sdk.common.internal.PoiCategoriesResultConsumer;
import com.obsatro.online.sdk.common.internal.ChargingStationsFailureMapper;
import com.obsatro.online.sdk.common.internal.PoiPhotoResultConsumer;
import com.obsatro.online.sdk.common.internal.FuzzyResultConsumer;
import com.obsatro.online.sdk.common.internal.ErrorObservable;
import com.obsatro.online.sdk.common.internal.AutocompleteResultConsumer;
import com.obsatro.online.sdk.common.internal.AutocompleteErrorConsumer;
import com.obsatro.online.sdk.common.internal.PoiPhotoFailureMapper;
import com.obsatro.online.sdk.common.internal.PoiDetailsSuccessMapper;
import com.obsatro.online.sdk.common.internal.PoiCategoriesSuccessMapper;
import com.obsatro.online.sdk.common.internal.AutocompleteSuccessMapper;
import com.obsatro.online.sdk.common.internal.PoiPhotoSuccessMapper;
import com.obsatro.online.sdk.common.internal.FuzzyErrorConsumer;
import com.obsatro.online.sdk.common.internal.ChargingStationsSuccessMapper;
import com.obsatro.online.sdk.common.internal.PoiDetailsResultConsumer;
import com.obsatro.online.sdk.common.internal.FuzzySuccessMapper;
import com.obsatro.online.sdk.common.internal.PoiCategoriesFailureMapper;
import com.obsatro.online.sdk.common.internal.Suppliers;
import com.obsatro.online.sdk.common.internal.AutocompleteFailureMapper;
import com.obsatro.online.sdk.common.internal.PoiDetailsErrorConsumer;
import com.obsatro.online.sdk.common.rx.Singles;
import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApiImpl;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApi;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApiImpl;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchApi;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchApiBuilder;
import com.obsatro.online.sdk.search.api.autocomplete.AutocompleteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApi;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApiImpl;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApi;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApiImpl;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApi;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApiImpl;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApi;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApiBuilder;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApi;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApiImpl;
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
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import java.util.List;

import timber.log.Timber;

/**
 * Factory class that creates an instance of the Online Search service.
 */
@Keep
public class OnlineSearchApi implements SearchApi {

    /**
     * Query-based sub-APIs, one per search kind. Each is created once in the constructor from the
     * same configuration. Each is the target of the matching listener and Observable methods and
     * is one of the eight instances that cancelSearchIfRunning walks.
     */
    private final FuzzySearchApi fuzzySearchApi;
    private final RevGeoSearchApi revgeoSearchApi;
    private final GeometrySearchApi geometrySearchApi;
    private final AlongRouteSearchApi alongRouteSearchApi;
    private final AdditionalDataSearchApi additionalDataSearchApi;
    private final BatchSearchApi batchSearchApi;
    private final PoiCategoriesSearchApi poiCategoriesSearchApi;
    private final AutocompleteSearchApi autocompleteSearchApi;

    /**
     * Supplies the per-kind services (fuzzy, autocomplete, POI details, POI photos, POI
     * categories, charging stations) used by the Specification-based methods; none of those
     * methods goes through the sub-API fields above.
     */
    private final SearchContext searchContext;

    /**
     * Read by isInternetAvailable on every guarded call; it is fetched once in the constructor and
     * not reassigned anywhere in this class.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Public, so a caller can supply its own configuration and SearchContext instead of going
     * through create; the two arguments are not cross-checked, so a key in one need not match the
     * other.
     */
    public OnlineSearchApi(Context context, OnlineSearchServiceConfiguration onlineSearchServiceConfiguration, SearchContext searchContext) {
        this.searchContext = searchContext;
        // The Context is used only here, to fetch the connectivity service, and is not stored as a
        // field.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        fuzzySearchApi = new FuzzySearchApiImpl(onlineSearchServiceConfiguration);
        revgeoSearchApi = new RevGeoSearchApiImpl(onlineSearchServiceConfiguration);
        geometrySearchApi = new GeometrySearchApiImpl(onlineSearchServiceConfiguration);
        alongRouteSearchApi = new AlongRouteSearchApiImpl(onlineSearchServiceConfiguration);
        additionalDataSearchApi = new AdditionalDataSearchApiImpl(onlineSearchServiceConfiguration);
        batchSearchApi = new BatchSearchApiImpl(onlineSearchServiceConfiguration);
        // The categories and autocomplete sub-APIs are produced through builders and build(),
        // while the other six are constructed directly; all eight still receive the identical
        // configuration object.
        poiCategoriesSearchApi = new PoiCategoriesSearchApiBuilder(onlineSearchServiceConfiguration).build();
        autocompleteSearchApi = new AutocompleteSearchApiBuilder(onlineSearchServiceConfiguration).build();
    }

    /**
     * Creates an instance of Online Search service {@link SearchApi}
     *
     * @param context the Android context
     * @return the instance of {@link SearchApi}
     * @see #create(Context, String)
     * @deprecated Use {@link #create(Context, String)} instead.
     */
    @Deprecated
    @DeprecatedSince(date = "2020.06")
    public static SearchApi create(Context context) {
        // Reads the key from the app manifest and then delegates to create(Context, String), so
        // this path ends in the same configuration as the non-deprecated overload.
        String defaultKey = getDefaultKey(context);
        return create(context, defaultKey);
    }

    private static String getDefaultKey(Context context) {
        // Looks up the manifest entry named OnlineSearch.Key; whatever SingleManifestValueLoader
        // returns is passed on as is to create.
        final SingleManifestValueLoader manifestValueLoader = new SingleManifestValueLoader(context, "OnlineSearch.Key");
        return manifestValueLoader.getValue();
    }

    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery, AdditionalDataSearchResultListener additionalDataSearchResultListener) {
        // The connectivity check comes before dispatch. When offline, the listener's onSearchError
        // runs synchronously on the caller's thread before this method returns, and the sub-API is
        // never called. The other listener methods below follow this same shape.
        if (!isInternetAvailable()) {
            additionalDataSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getAdditionalDataSearchApi().additionalDataSearch(additionalDataSearchQuery, additionalDataSearchResultListener);
        }
    }

    @Override
    public void alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery, AlongRouteSearchResultListener alongRouteSearchResultListener) {
        // Same offline short-circuit as additionalDataSearch: the listener gets a SearchError at
        // once and the along-route sub-API is skipped.
        if (!isInternetAvailable()) {
            alongRouteSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getAlongRouteSearchApi().alongRouteSearch(alongRouteSearchQuery, alongRouteSearchResultListener);
        }
    }

    @Override
    public void autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery, AutocompleteSearchResultListener autocompleteSearchResultListener) {
        // Same offline short-circuit; when online the query goes unchanged to the autocomplete
        // sub-API along with the caller's listener.
        if (!isInternetAvailable()) {
            autocompleteSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getAutocompleteSearchApi().autocompleteSearch(autocompleteSearchQuery, autocompleteSearchResultListener);
        }
    }

    @Override
    public void batchSearch(BatchSearchQuery batchSearchQuery, BatchSearchResultListener batchSearchResultListener) {
        // Same offline short-circuit; when online the batch query and listener pass straight to
        // the batch sub-API.
        if (!isInternetAvailable()) {
            batchSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getBatchSearchApi().batchSearch(batchSearchQuery, batchSearchResultListener);
        }
    }

    @Override
    public void cancelSearchIfRunning() {
        // Cancels each of the eight query-based sub-APIs in turn. Work started by the
        // Specification/callback methods through Singles runs on SearchContext services, and none
        // of those subscriptions is touched here.
        getFuzzySearchApi().cancelSearchIfRunning();
        getGeometrySearchApi().cancelSearchIfRunning();
        getAlongRouteSearchApi().cancelSearchIfRunning();
        getRevgeoSearchApi().cancelSearchIfRunning();
        getAdditionalDataSearchApi().cancelSearchIfRunning();
        getBatchSearchApi().cancelSearchIfRunning();
        getPoiCategoriesSearchApi().cancelSearchIfRunning();
        getAutocompleteSearchApi().cancelSearchIfRunning();
    }

    @Override
    public void chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification, ChargingStationsCallback chargingStationsCallback) {
        if (!isInternetAvailable()) {
            // Callback-style methods report the offline case as a SearchException passed to
            // onError, whereas the listener methods pass a SearchError to onSearchError.
            chargingStationsCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // The blocking service call is wrapped in a lambda handed to Singles.INSTANCE.from
            // rather than called here. subscribeOn(WorkerSchedulers.BACKGROUND) sets the scheduler
            // it is subscribed on, and observeOn(MainThreadSchedulers.mainThread()) sets where the
            // result and error consumers, which forward to the callback, run. The subscription
            // returned by subscribe is not kept, so nothing in this class can cancel it.
            Singles.INSTANCE.from(() -> searchContext.getChargingStationsService().chargingStationsSearch(chargingStationsSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ChargingStationsResultConsumer(chargingStationsCallback), new ChargingStationsErrorConsumer(chargingStationsCallback));
        }
    }

    @Override
    public void geometrySearch(GeometrySearchQuery geometrySearchQuery, GeometrySearchResultListener geometrySearchResultListener) {
        // Same offline short-circuit; when online the geometry query and listener go directly to
        // the geometry sub-API.
        if (!isInternetAvailable()) {
            geometrySearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getGeometrySearchApi().geometrySearch(geometrySearchQuery, geometrySearchResultListener);
        }
    }

    /**
     * Public accessors hand out the sub-APIs directly; calling through them skips the connectivity
     * check that the facade methods apply.
     */
    public AdditionalDataSearchApi getAdditionalDataSearchApi() {
        return additionalDataSearchApi;
    }

    public AlongRouteSearchApi getAlongRouteSearchApi() {
        return alongRouteSearchApi;
    }

    public AutocompleteSearchApi getAutocompleteSearchApi() {
        return autocompleteSearchApi;
    }

    public BatchSearchApi getBatchSearchApi() {
        return batchSearchApi;
    }

    public FuzzySearchApi getFuzzySearchApi() {
        return fuzzySearchApi;
    }

    public GeometrySearchApi getGeometrySearchApi() {
        return geometrySearchApi;
    }

    public PoiCategoriesSearchApi getPoiCategoriesSearchApi() {
        return poiCategoriesSearchApi;
    }

    public RevGeoSearchApi getRevgeoSearchApi() {
        return revgeoSearchApi;
    }

    @Override
    public boolean isInternetAvailable() {
        // getActiveNetworkInfo gives null when there is no active network, so both the null test
        // and isConnected must pass. For example, a network that exists but is still connecting
        // yields false, and every guarded method then reports the offline error.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery, PoiCategoriesSearchResultListener poiCategoriesSearchResultListener) {
        // Same offline short-circuit; when online the POI categories query goes to the categories
        // sub-API.
        if (!isInternetAvailable()) {
            poiCategoriesSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getPoiCategoriesSearchApi().poiCategoriesSearch(poiCategoriesQuery, poiCategoriesSearchResultListener);
        }
    }

    @Override
    public Result<PoiDetails> poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification) {
        // Calls the service directly on the caller's thread with no connectivity check. The
        // service outcome is passed through map with PoiDetailsSuccessMapper and then getOrElse
        // with PoiDetailsFailureMapper, and that yields the Result returned to the caller.
        return searchContext.getPoiDetailsService().poiDetailsSearch(poiDetailsSpecification)
                .map(PoiDetailsSuccessMapper.INSTANCE).getOrElse(PoiDetailsFailureMapper.INSTANCE);
    }

    @Override
    public Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification) {
        // Same map/getOrElse pattern as poiDetailsSearch, using the photo mappers to produce a
        // Result of Bitmap; no connectivity check is made.
        return searchContext.getPoiPhotosService().poiPhotoDownload(poiPhotoSpecification)
                .map(PoiPhotoSuccessMapper.INSTANCE).getOrElse(PoiPhotoFailureMapper.INSTANCE);
    }

    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderQuery, RevGeoSearchResultListener revGeoSearchResultListener) {
        // Same offline short-circuit; when online the reverse-geocoding query and listener go to
        // the reverse-geocoding sub-API.
        if (!isInternetAvailable()) {
            revGeoSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getRevgeoSearchApi().reverseGeocoding(reverseGeocoderQuery, revGeoSearchResultListener);
        }
    }

    @Override
    public void search(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener fuzzySearchResultListener) {
        if (!isInternetAvailable()) {
            // Same offline short-circuit; the query-based search is routed to fuzzySearch on the
            // fuzzy sub-API.
            fuzzySearchResultListener.onSearchError(new SearchError("No internet connectivity."));
        } else {
            getFuzzySearchApi().fuzzySearch(fuzzySearchQuery, fuzzySearchResultListener);
        }
    }

    /**
     * Factory method that creates an instance of the Online Search service {@link SearchApi}
     *
     * @param context the Android context
     * @param apiKey  the api key for Online Search service
     * @return the instance of the {@link SearchApi}
     */
    public static SearchApi create(Context context, String apiKey) {
        // Fills the remaining factory arguments: the endpoint from ConfigFileLoader, a fixed
        // service version string, and the user agent and application version read through
        // ResourceUtils. The last two become applicationClientId and applicationClientVersion in
        // the private create.
        return create(context, apiKey, ConfigFileLoader.INSTANCE.getSearchEndpoint(context),
                "2",
                ResourceUtils.getApplicationUserAgent(context),
                ResourceUtils.getApplicationVersion(context));
    }

    @Override
    public Observable<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery) {
        if (!isInternetAvailable()) {
            // Observable methods do not call back when offline. They return an ErrorObservable
            // built around a constant supplier of the SearchError, so the caller meets the error
            // through the returned Observable and no sub-API is asked for one. The other
            // Observable methods below repeat this shape.
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getAdditionalDataSearchApi().additionalDataSearch(additionalDataSearchQuery);
        }
    }

    @Override
    public Observable<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getAlongRouteSearchApi().alongRouteSearch(alongRouteSearchQuery);
        }
    }

    @Override
    public Result<AutocompleteSuggestion> autocompleteSearch(AutocompleteSpecification autocompleteSpecification) {
        // Same map/getOrElse pattern as poiDetailsSearch, with the autocomplete mappers; it runs
        // on the caller's thread without a connectivity check.
        return searchContext.getAutocompleteService().autocompleteSearch(autocompleteSpecification)
                .map(AutocompleteSuccessMapper.INSTANCE).getOrElse(AutocompleteFailureMapper.INSTANCE);
    }

    @Override
    public Observable<BatchSearchResponse> batchSearch(BatchSearchQuery batchSearchQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getBatchSearchApi().batchSearch(batchSearchQuery);
        }
    }

    @Override
    public Observable<GeometrySearchResponse> geometrySearch(GeometrySearchQuery geometrySearchQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getGeometrySearchApi().geometrySearch(geometrySearchQuery);
        }
    }

    @Override
    public Result<List<PoiCategory>> poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification) {
        // Same map/getOrElse pattern, with the categories mappers producing a Result holding a
        // list of PoiCategory; no connectivity check.
        return searchContext.getPoiCategoriesService().poiCategoriesSearch(poiCategoriesSpecification)
                .map(PoiCategoriesSuccessMapper.INSTANCE).getOrElse(PoiCategoriesFailureMapper.INSTANCE);
    }

    @Override
    public Observable<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getRevgeoSearchApi().reverseGeocoding(reverseGeocoderQuery);
        }
    }

    @Override
    public Result<FuzzyOutcome> search(FuzzySearchSpecification fuzzySearchSpecification) {
        // Same map/getOrElse pattern, but the service comes from getFuzzySearch and the fuzzy
        // mappers build a Result of FuzzyOutcome.
        return searchContext.getFuzzySearch().search(fuzzySearchSpecification)
                .map(FuzzySuccessMapper.INSTANCE)
                .getOrElse(FuzzyFailureMapper.INSTANCE);
    }

    /**
     * Factory method that creates an instance of the Online Search service {@link SearchApi}
     *
     * @param context                  the Android context
     * @param apiKey                   the key for Online Search service
     * @param searchServiceEndpoint    the endpoint for Online Search service
     * @param searchServiceVersion     the version of Online Search service
     * @param applicationClientId      the client id of your application
     * @param applicationClientVersion the client version  of your application
     * @return the instance of {@link SearchApi}
     */
    private static SearchApi create(Context context, String apiKey, String searchServiceEndpoint,
                                   String searchServiceVersion, String applicationClientId,
                                   String applicationClientVersion) {
        // The verbose log includes the context, endpoint, service version and client id and
        // version, but not apiKey.
        Timber.v("create(context = " + context + ", searchServiceEndpoint = " + searchServiceEndpoint + ", searchServiceVersion = " + searchServiceVersion + ", applicationClientId = " + applicationClientId + ", applicationClientVer = " + applicationClientVersion + ")");
        // SearchContext receives the key directly, separately from the configuration built next,
        // so the SearchContext services and the sub-APIs each get the same apiKey through their
        // own path.
        SearchContext searchContext = new SearchContext(context, apiKey);
        // sdkVersion is a literal fixed in this method, and every other builder value comes from
        // the parameters. The one resulting configuration is then shared by all eight sub-APIs.
        OnlineSearchServiceConfiguration onlineSearchServiceConfiguration =
                OnlineSearchServiceConfiguration.builder()
                        .apiVersion(searchServiceVersion)
                        .endpoint(searchServiceEndpoint)
                        .apiKey(apiKey)
                        .sdkVersion("2.4.807")
                        .applicationClientId(applicationClientId)
                        .applicationClientVer(applicationClientVersion)
                        .build();
        // The result is typed as SearchApi, so callers of create reach the public sub-API getters
        // only after a cast.
        return new OnlineSearchApi(context, onlineSearchServiceConfiguration, searchContext);
    }

    @Override
    public void autocompleteSearch(AutocompleteSpecification autocompleteSpecification, AutocompleteSuggestionCallback autocompleteSuggestionCallback) {
        if (!isInternetAvailable()) {
            // Offline errors reach the autocomplete callback as a SearchException through onError,
            // synchronously and before any Single is built.
            autocompleteSuggestionCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // Same Single pipeline as chargingStationsSearch: the autocomplete service call is
            // deferred into the lambda, and the autocomplete consumers translate success and
            // failure into the callback's methods.
            Singles.INSTANCE.from(() -> searchContext.getAutocompleteService().autocompleteSearch(autocompleteSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new AutocompleteResultConsumer(autocompleteSuggestionCallback), new AutocompleteErrorConsumer(autocompleteSuggestionCallback));
        }
    }

    @Override
    public Result<ChargingStations> chargingStationsSearch(ChargingStationsSpecification chargingStationsSpecification) {
        // Same map/getOrElse pattern, with the charging-stations mappers; this blocking form has
        // no connectivity check, unlike its callback twin above.
        return searchContext.getChargingStationsService().chargingStationsSearch(chargingStationsSpecification)
                .map(ChargingStationsSuccessMapper.INSTANCE).getOrElse(ChargingStationsFailureMapper.INSTANCE);
    }

    @Override
    public void poiCategoriesSearch(PoiCategoriesSpecification poiCategoriesSpecification, PoiCategoriesCallback poiCategoriesCallback) {
        if (!isInternetAvailable()) {
            poiCategoriesCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // Same Single pipeline as chargingStationsSearch, with the categories service and
            // categories consumers; the subscription is again not retained.
            Singles.INSTANCE.from(() -> searchContext.getPoiCategoriesService().poiCategoriesSearch(poiCategoriesSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new PoiCategoriesResultConsumer(poiCategoriesCallback), new PoiCategoriesErrorConsumer(poiCategoriesCallback));
        }
    }

    @Override
    public void search(FuzzySearchSpecification fuzzySearchSpecification, FuzzyOutcomeCallback fuzzyOutcomeCallback) {
        if (!isInternetAvailable()) {
            fuzzyOutcomeCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // Same Single pipeline, running the fuzzy search from getFuzzySearch and delivering
            // through the fuzzy result and error consumers.
            Singles.INSTANCE.from(() -> searchContext.getFuzzySearch().search(fuzzySearchSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new FuzzyResultConsumer(fuzzyOutcomeCallback), new FuzzyErrorConsumer(fuzzyOutcomeCallback));
        }
    }

    @Override
    public Observable<AutocompleteSearchResponse> autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery) {
        if (!isInternetAvailable()) {
            // Same offline ErrorObservable as additionalDataSearch; otherwise the autocomplete
            // sub-API's own Observable is returned unchanged.
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            return getAutocompleteSearchApi().autocompleteSearch(autocompleteSearchQuery);
        }
    }

    @Override
    public Observable<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            // Same offline ErrorObservable; otherwise the categories sub-API supplies the
            // Observable.
            return getPoiCategoriesSearchApi().poiCategoriesSearch(poiCategoriesQuery);
        }
    }

    @Override
    public Observable<FuzzySearchResponse> search(FuzzySearchQuery fuzzySearchQuery) {
        if (!isInternetAvailable()) {
            return new ErrorObservable<>(new Suppliers.ConstantSupplier<>(new SearchError("No internet connectivity.")));
        } else {
            // Same offline ErrorObservable; otherwise the query goes to fuzzySearch on the fuzzy
            // sub-API and its Observable is returned as is.
            return getFuzzySearchApi().fuzzySearch(fuzzySearchQuery);
        }
    }

    @Override
    public void poiPhotoDownload(PoiPhotoSpecification poiPhotoSpecification, PoiPhotoCallback poiPhotoCallback) {
        if (!isInternetAvailable()) {
            // Offline photo requests fail at once through onError with a SearchException, and no
            // download is attempted.
            poiPhotoCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // Same Single pipeline, downloading through the POI photos service and handing the
            // outcome to the photo consumers.
            Singles.INSTANCE.from(() -> searchContext.getPoiPhotosService().poiPhotoDownload(poiPhotoSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new PoiPhotoResultConsumer(poiPhotoCallback), new PoiPhotoErrorConsumer(poiPhotoCallback));
        }
    }

    @Override
    public void poiDetailsSearch(PoiDetailsSpecification poiDetailsSpecification, PoiDetailsCallback poiDetailsCallback) {
        if (!isInternetAvailable()) {
            poiDetailsCallback.onError(new SearchException("No internet connectivity."));
        } else {
            // Same Single pipeline, with the POI details service and details consumers; as with
            // the other callback methods, the call returns before the search finishes.
            Singles.INSTANCE.from(() -> searchContext.getPoiDetailsService().poiDetailsSearch(poiDetailsSpecification))
                    .subscribeOn(WorkerSchedulers.BACKGROUND).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new PoiDetailsResultConsumer(poiDetailsCallback), new PoiDetailsErrorConsumer(poiDetailsCallback));
        }
    }
}
