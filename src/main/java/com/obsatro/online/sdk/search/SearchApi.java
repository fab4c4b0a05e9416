package com.obsatro.online.sdk.search;

import android.graphics.Bitmap;

import com.obsatro.online.sdk.annotations.DeprecatedSince;
import com.obsatro.online.sdk.annotations.PublicPreview;
import com.obsatro.online.sdk.common.Result;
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
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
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

/**
 * The interface Search api.
 */
public interface SearchApi extends RxSearchApi {

    /**
     * The constant DEFAULT_ONLINE_SEARCH_SERVICE_API_VERSION.
     */
    String DEFAULT_ONLINE_SEARCH_SERVICE_API_VERSION = "2";

    /**
     * The constant DEFAULT_ONLINE_SEARCH_ENDPOINT.
     */
    String DEFAULT_ONLINE_SEARCH_ENDPOINT = "https://api.obsatro.com";

    /**
     * Make a fuzzy search.
     *
     * @param fuzzySearchQuery      Object with request parameters.
     * @param fuzzySearchResultListener the fuzzy search result listener
     */
    @Deprecated
    @DeprecatedSince(date = "2020.07", replacedWith = "search(FuzzySearchSpecification, FuzzyOutcomeCallback)")
    void search(FuzzySearchQuery fuzzySearchQuery, FuzzySearchResultListener fuzzySearchResultListener);

    /**
     * Make a autocomplete search.
     *
     * @param autocompleteSearchQuery      Object with request parameters.
     * @param autocompleteSearchResultListener the search result listener
     */
    @Deprecated
    @DeprecatedSince(date = "2020.07", replacedWith = "autocompleteSearch(AutocompleteSpecification, AutocompleteSuggestionCallback)")
    void autocompleteSearch(AutocompleteSearchQuery autocompleteSearchQuery, AutocompleteSearchResultListener autocompleteSearchResultListener);


    /**
     * Make a fuzzy search
     *
     * @param specification      Object with request parameters.
     * @param fuzzyOutcomeCallback the fuzzy callback
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void search(FuzzySearchSpecification specification, FuzzyOutcomeCallback fuzzyOutcomeCallback);

    /**
     * Make a synchronous fuzzy search.
     *
     * @param specification Object with request parameters.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<FuzzyOutcome> search(FuzzySearchSpecification specification);

    /**
     * Make a autocomplete search
     *
     * @param specification      Object with request parameters.
     * @param autocompleteSuggestionCallback the autocomplete callback
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void autocompleteSearch(AutocompleteSpecification specification, AutocompleteSuggestionCallback autocompleteSuggestionCallback);

    /**
     * Make a synchronous autocomplete search.
     *
     * @param specification Object with request parameters.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<AutocompleteSuggestion> autocompleteSearch(AutocompleteSpecification specification);

    /**
     * Make a geometry search.
     *
     * @param geometrySearchQuery      Object with request parameters.
     * @param geometrySearchResultListener the geometry search result listener
     */
    void geometrySearch(GeometrySearchQuery geometrySearchQuery, GeometrySearchResultListener geometrySearchResultListener);

    /**
     * POI category search.
     *
     * @param poiCategoriesQuery     Object with request parameters.
     * @param poiCategoriesResultListener the POI category search result listener
     */
    @Deprecated
    @DeprecatedSince(date = "2020.07", replacedWith = "poiCategoriesSearch(PoiCategoriesSpecification, PoiCategoriesCallback)")
    void poiCategoriesSearch(PoiCategoriesQuery poiCategoriesQuery, PoiCategoriesSearchResultListener poiCategoriesResultListener);

    /**
     * POI category search.
     *
     * @param specification object with request parameters
     * @param poiCategoriesCallback the POI category search callback
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void poiCategoriesSearch(PoiCategoriesSpecification specification, PoiCategoriesCallback poiCategoriesCallback);

    /**
     * POI category search.
     *
     * @param specification object with request parameters
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<List<PoiCategory>> poiCategoriesSearch(PoiCategoriesSpecification specification);

    /**
     * Callback form of the charging station search; the overload below takes the same
     * specification and returns the outcome. Like the other Specification-based methods, it has no
     * Query-based counterpart, and so no RxSearchApi variant.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void chargingStationsSearch(ChargingStationsSpecification specification, ChargingStationsCallback chargingStationsCallback);

    /**
     * Charging stations search.
     *
     * @param specification object with request parameters
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<ChargingStations> chargingStationsSearch(ChargingStationsSpecification specification);

    /**
     * Callback form of the POI details lookup. The two overloads differ in arity, so passing null
     * as the specification is not ambiguous here, unlike the one-argument search(null).
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void poiDetailsSearch(PoiDetailsSpecification specification, PoiDetailsCallback poiDetailsCallback);

    /**
     * Synchronous, like search(FuzzySearchSpecification): the call does not return until the
     * Result is ready, so the calling thread waits for the whole lookup. Keep it off the Android
     * main thread.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<PoiDetails> poiDetailsSearch(PoiDetailsSpecification specification);

    /**
     * Callback form of the photo download; the specification alone decides which photo is fetched.
     * cancelSearchIfRunning takes no argument, so it cannot single out this download, or any one
     * request, when several are in flight.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    void poiPhotoDownload(PoiPhotoSpecification specification, PoiPhotoCallback poiPhotoCallback);

    /**
     * Returns the image as an Android Bitmap held in memory. Being synchronous, it blocks the
     * caller like the other Result-returning methods, so the same main-thread rule applies.
     */
    @PublicPreview(byTheEndOf = "2021.06")
    Result<Bitmap> poiPhotoDownload(PoiPhotoSpecification specification);

    /**
     * @return if there is internet connection
     */
    boolean isInternetAvailable();

    /**
     * @param alongRouteSearchQuery object with request parameters
     * @param alongRouteSearchResultListener the along route search result listener
     */
    void alongRouteSearch(AlongRouteSearchQuery alongRouteSearchQuery
            , AlongRouteSearchResultListener alongRouteSearchResultListener);

    /**
     * @param additionalDataSearchQuery object with request parameters
     * @param additionalDataSearchResultListener the additional data search result listener
     */
    void additionalDataSearch(AdditionalDataSearchQuery additionalDataSearchQuery
            , AdditionalDataSearchResultListener additionalDataSearchResultListener);

    /**
     * @param reverseGeocoderSearchQuery ReverseGeocoderSearchQuery object with request parameters
     * @param reverseGeocoderSearchResultListener the reverse geocoder search result listener
     */
    void reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery
            , RevGeoSearchResultListener reverseGeocoderSearchResultListener);

    /**
     * Make batch search request requests.
     *
     * @param batchSearchQuery Object with request parameters.
     * @param batchSearchResultListener the search result listener
     */
    void batchSearch(BatchSearchQuery batchSearchQuery
            , BatchSearchResultListener batchSearchResultListener);

    /**
     * Cancel request.
     */
    void cancelSearchIfRunning();
}
