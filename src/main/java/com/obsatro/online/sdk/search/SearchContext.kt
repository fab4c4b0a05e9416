/*
 * Builds and hands out the search services, each created on first access and then reused. Each
 * public service getter reads a Kotlin lazy whose initializer wraps a matching native object. That
 * native object sits in a second lazy, which the constructor fills either by building it from one
 * SearchConfig or by taking a ready-made instance. So the first getter call for a service creates
 * its native object as well, and later calls return the same pair. The photos service is the
 * exception, being set directly in each constructor.
 */
package com.obsatro.online.sdk.search

import android.content.Context
import com.obsatro.online.sdk.search.autocomplete.AutocompleteService
import com.obsatro.online.sdk.search.autocomplete.DefaultAutocompleteService
import com.obsatro.online.sdk.search.ev.ChargingStationsService
import com.obsatro.online.sdk.search.ev.DefaultChargingStationsService
import com.obsatro.online.sdk.search.fuzzy.DefaultFuzzySearchService
import com.obsatro.online.sdk.search.fuzzy.FuzzySearchService
import com.obsatro.online.sdk.search.poi.details.DefaultPoiDetailsService
import com.obsatro.online.sdk.search.poi.details.PoiDetailsService
import com.obsatro.online.sdk.search.poi.photos.DefaultPoiPhotosService
import com.obsatro.online.sdk.search.poi.photos.PoiPhotosService
import com.obsatro.online.sdk.search.poicategories.DefaultPoiCategoriesService
import com.obsatro.online.sdk.search.poicategories.PoiCategoriesService

class SearchContext {

    /**
     * Property initializers run before any constructor body, which works here because the lambda
     * reads nativeFuzzySearchLazy only when first evaluated, after a constructor has assigned it.
     */
    private val fuzzySearchLazy: Lazy<FuzzySearchService> =
        lazy { createFuzzySearchService() }

    /**
     * A getter rather than a stored value, so reading the lazy declared further down is fine
     * regardless of declaration order.
     */
    val autocompleteService: AutocompleteService
        get() = autocompleteServiceLazy.value
    private val chargingStationsServiceLazy: Lazy<ChargingStationsService> =
        lazy { createChargingStationsService() }

    val chargingStationsService: ChargingStationsService
        get() = chargingStationsServiceLazy.value
    private val poiCategoriesServiceLazy: Lazy<PoiCategoriesService> =
        lazy { createPoiCategoriesService() }

    val fuzzySearch: FuzzySearchService
        get() = fuzzySearchLazy.value

    private val poiDetailsServiceLazy: Lazy<PoiDetailsService> =
        lazy { createPoiDetailsService() }

    val poiDetailsService: PoiDetailsService
        get() = poiDetailsServiceLazy.value

    private val autocompleteServiceLazy: Lazy<AutocompleteService> =
        lazy { createAutocompleteService() }

    /**
     * Assigned in every constructor instead of here: the two context constructors build the native
     * object from a config, the third takes it as given.
     */
    private val nativeFuzzySearchLazy: Lazy<NativeFuzzySearch>
    private val nativeEvChargingStationsLazy: Lazy<NativeEvChargingStationsAvailability>
    private val nativePoiCategoriesLazy: Lazy<NativePoiCategories>
    private val nativePoiDetailsLazy: Lazy<NativePoiDetails>
    private val nativeAutocompleteSearchLazy: Lazy<NativeAutocompleteSearch>
    /**
     * Not lazy like the others: both context constructors build it at once, and the third stores
     * the passed instance.
     */
    val poiPhotosService: PoiPhotosService

    val poiCategoriesService: PoiCategoriesService
        get() = poiCategoriesServiceLazy.value

    constructor(
        context: Context,
        apiKey: String
    ) {
        // One config feeds all five native lazies and the photos service; the lambdas capture it
        // and build from it only on first access.
        val config = SearchConfigFactory.create(context, apiKey)
        nativeFuzzySearchLazy = lazy { createNativeFuzzySearch(config) }
        nativeEvChargingStationsLazy =
            lazy { createNativeEvChargingStationsAvailability(config) }
        nativePoiCategoriesLazy = lazy { createNativePoiCategories(config) }
        nativePoiDetailsLazy = lazy { createNativePoiDetails(config) }
        nativeAutocompleteSearchLazy = lazy { createNativeAutocompleteSearch(config) }
        poiPhotosService = createPoiPhotosService(context, config)
    }

    constructor(
        context: Context
    ) {
        // Same wiring as the constructor above, except the config is created from the context
        // alone.
        val config = SearchConfigFactory.create(context)
        nativeFuzzySearchLazy = lazy { createNativeFuzzySearch(config) }
        nativeEvChargingStationsLazy =
            lazy { createNativeEvChargingStationsAvailability(config) }
        nativePoiCategoriesLazy = lazy { createNativePoiCategories(config) }
        nativePoiDetailsLazy = lazy { createNativePoiDetails(config) }
        nativeAutocompleteSearchLazy = lazy { createNativeAutocompleteSearch(config) }
        poiPhotosService = createPoiPhotosService(context, config)
    }

    constructor(
        nativeFuzzySearch: NativeFuzzySearch,
        nativeEvChargingStationsAvailability: NativeEvChargingStationsAvailability,
        nativePoiCategories: NativePoiCategories,
        nativePoiDetails: NativePoiDetails,
        nativeAutocompleteSearch: NativeAutocompleteSearch,
        poiPhotosService: PoiPhotosService
    ) {
        // Wrapping the given objects in lazy keeps one field type for all constructors; first read
        // returns the object unchanged.
        nativeFuzzySearchLazy = lazy { nativeFuzzySearch }
        nativeEvChargingStationsLazy = lazy { nativeEvChargingStationsAvailability }
        nativePoiCategoriesLazy = lazy { nativePoiCategories }
        nativePoiDetailsLazy = lazy { nativePoiDetails }
        nativeAutocompleteSearchLazy = lazy { nativeAutocompleteSearch }
        this.poiPhotosService = poiPhotosService
    }

    private fun createPoiPhotosService(
        context: Context,
        config: SearchConfig
    ): PoiPhotosService = DefaultPoiPhotosService(context, config)

    /**
     * Called from the service lazy; reading .value here creates the native object if needed, so
     * the first chargingStationsService access builds both layers.
     */
    internal fun createChargingStationsService(): ChargingStationsService {
        return DefaultChargingStationsService(
            nativeEvChargingStationsLazy.value
        )
    }

    internal fun createPoiCategoriesService(): PoiCategoriesService {
        return DefaultPoiCategoriesService(
            nativePoiCategoriesLazy.value
        )
    }

    internal fun createPoiDetailsService(): PoiDetailsService {
        return DefaultPoiDetailsService(
            nativePoiDetailsLazy.value
        )
    }

    internal fun createAutocompleteService(): AutocompleteService {
        return DefaultAutocompleteService(
            nativeAutocompleteSearchLazy.value
        )
    }

    internal fun createFuzzySearchService(): FuzzySearchService {
        return DefaultFuzzySearchService(nativeFuzzySearchLazy.value)
    }

    /**
     * Each native factory passes the same six config fields in the same order: endpoint, API
     * version, key, SDK version, application id, application version.
     */
    private fun createNativeEvChargingStationsAvailability(config: SearchConfig): NativeEvChargingStationsAvailability {
        return NativeEvChargingStationsAvailability(
            config.endpoint, config.apiVersion,
            config.apiKey, config.sdkVersion, config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativeAutocompleteSearch(config: SearchConfig): NativeAutocompleteSearch {
        return NativeAutocompleteSearch(
            config.endpoint, config.apiVersion,
            config.apiKey, config.sdkVersion, config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativeFuzzySearch(config: SearchConfig): NativeFuzzySearch {
        return NativeFuzzySearch(
            config.endpoint, config.apiVersion,
            config.apiKey, config.sdkVersion, config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativePoiCategories(config: SearchConfig): NativePoiCategories {
        return NativePoiCategories(
            config.endpoint, config.apiVersion,
            config.apiKey, config.sdkVersion, config.applicationId,
            config.applicationVersion
        )
    }

    private fun createNativePoiDetails(config: SearchConfig): NativePoiDetails {
        return NativePoiDetails(
            config.endpoint, config.apiVersion, config.apiKey,
            config.sdkVersion, config.applicationId, config.applicationVersion
        )
    }
}
