package com.obsatro.online.sdk.common.internal

import java.util.Locale
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Options to customize the behavior of a search.
 *
 * @property query The query to search for.
 * @property route The route to search along. Must contain at least two geo-coordinates for search along a route.
 * @property limit The maximum number of results. Must be between 1 and 100 for normal search and between 1 and 20 for search along a route.
 * @property maxDetourDuration The maximum detour duration. Must be positive and not more than an hour.
 * @property countryCodes Set of 3 letters ISO 3166-1 Alpha-3 codes that will limit the search to the specified countries.
 * @property geoBias Coordinates (geographic center) that will be used as a context while searching.
 * @property searchAreas A set of geometries such as circles or polygons to restrict the search.
 * @property locale The locale in which the results will be returned.
 * @property searchResultTypes Use to return specific type(s) of results and filter out others.
 * @property categoryIds Use to filter search to return specific POI (Point of Interest) categories.
 * @property brands Use to filter the brands in the search results.
 * @property connectors Use to filter results by the EV charging connectors available in a POI.
 * @property minPower Use to find all POIs that are EV charging stations with this value as minimum power.
 * @property maxPower Use to find all POIs that are EV charging stations with this value as maximum power.
 * @property fuelTypes Use to return only gas stations that provide particular fuel types.
 * @property openingHoursMode Use to enable open hours in search responses.
 * @property sortOrder Specifies the sorting order for the EV charging stations.
 * @property sessionId The session identifier. The value must be a valid UUID version 4.
 */
data class SearchOptions(
    val query: String,
    val route: List<GeoPoint>,
    val limit: Int,
    val maxDetourDuration: Duration?,
    val countryCodes: Set<String>,
    val geoBias: GeoPoint?,
    val searchAreas: Set<Geometry>,
    val locale: Locale = Locale.getDefault(),
    val searchResultTypes: Set<SearchResultType>,
    val categoryIds: Set<CategoryId>,
    val brands: Set<Brand>,
    val connectors: Set<ConnectorType>,
    val minPower: Power?,
    val maxPower: Power?,
    val fuelTypes: Set<FuelType>,
    val openingHoursMode: OpeningHoursMode?,
    val sortOrder: SortOrder,
    val sessionId: UUID?
) {
    /**
     * General search constructor. It always sends an empty route and the default sort order, and
     * its limit and area checks run only after init has passed.
     */
    constructor(
        query: String = "",
        limit: Int = 10,
        maxDetourDuration: Duration? = defaultMaxDetourDuration,
        countryCodes: Set<String> = setOf(),
        geoBias: GeoPoint? = null,
        searchAreas: Set<Geometry> = setOf(),
        locale: Locale = Locale.getDefault(),
        searchResultTypes: Set<SearchResultType> = setOf(),
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        fuelTypes: Set<FuelType> = setOf(),
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null
    ) : this(
        query = query,
        route = listOf(),
        limit = limit,
        maxDetourDuration = maxDetourDuration,
        countryCodes = countryCodes,
        geoBias = geoBias,
        searchAreas = searchAreas,
        locale = locale,
        searchResultTypes = searchResultTypes,
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = SortOrder.DEFAULT,
        sessionId = sessionId
    ) {
        // This bound applies only to this constructor. Calling the primary constructor skips it,
        // and the route constructor uses 1 to 20 instead.
        require(limit in 1..100) {
            "The limit must be in the range 1 to 100. Passed $limit"
        }
        // Up to 50 geometries are accepted, so exactly 50 passes.
        require(searchAreas.size <= 50) {
            //validate search areas
            "The searchAreas set can contain up to 50 geometries. Passed ${searchAreas.size}"
        }
    }

    /**
     * Search along a route. Results are fixed to POI, and country, geo-bias and area filters are
     * always empty because callers cannot pass them here.
     */
    constructor(
        route: List<GeoPoint>,
        query: String = "",
        limit: Int = 10,
        maxDetourDuration: Duration? = defaultMaxDetourDuration,
        categoryIds: Set<CategoryId> = setOf(),
        brands: Set<Brand> = setOf(),
        fuelTypes: Set<FuelType> = setOf(),
        connectors: Set<ConnectorType> = setOf(),
        minPower: Power? = null,
        maxPower: Power? = null,
        sortOrder: SortOrder = SortOrder.DEFAULT,
        openingHoursMode: OpeningHoursMode? = null,
        sessionId: UUID? = null,
        locale: Locale = Locale.getDefault()
    ) : this(
        query = query,
        route = route,
        limit = limit,
        maxDetourDuration = maxDetourDuration,
        countryCodes = setOf(),
        geoBias = null,
        searchAreas = setOf(),
        locale = locale,
        searchResultTypes = setOf(SearchResultType.POI),
        categoryIds = categoryIds,
        brands = brands,
        connectors = connectors,
        minPower = minPower,
        maxPower = maxPower,
        fuelTypes = fuelTypes,
        openingHoursMode = openingHoursMode,
        sortOrder = sortOrder,
        sessionId = sessionId
    ) {
        // A single point gives no route to search along, so at least two points are needed.
        require(route.size >= 2) {
            "The route is required to be have at least two geo-coordinates."
        }
        require(limit in 1..20) {
            "The limit for search along route must be in the range 1 to 20. Passed $limit."
        }
    }

    /**
     * Runs for every constructor, before any secondary constructor body. Its checks therefore fail
     * first.
     */
    init {
        // The minimum power mustn't be greater than the maximum power.
        require(minPower == null || maxPower == null || minPower <= maxPower) {
            "The minimum power mustn't be greater than the maximum power."
        }
        // && binds tighter than ||. Read it as "no EV filter at all, or no fuel types". So fuel
        // types plus only a minPower still fail.
        require(connectors.isEmpty() && minPower == null && maxPower == null || fuelTypes.isEmpty()) {
            // EV charging station filter (by connector type or by charging power) and the gas station filter (by fuel type) are mutually exclusive.
            "EV charging station filter (by connector type or by charging power) and the gas station filter (by fuel type) are mutually exclusive."
        }
        require(sessionId == null || sessionId.version() == 4) {
            //validate sessionId
            "sessionId is not a valid UUID version 4"
        }
        // Null means no detour bound. Zero is rejected, and exactly one hour passes. Again &&
        // binds before ||.
        require(maxDetourDuration == null
                || maxDetourDuration.isPositive()
                && maxDetourDuration <= defaultMaxDetourDuration
        ) {
            "The maximum detour duration should be positive and must not be more than an hour."
        }
        // Matching ignores case, so "deu" and "DEU" are treated alike. An empty set passes.
        require(countryCodes.all { it.uppercase(Locale.ROOT) in isoCountryCodes }) {
            //validate country codes
            "Invalid 3-letter ISO 3166 country codes in the country filter."
        }
        // A route, geoBias or searchAreas alone does not count. At least one text or filter
        // criterion must be present.
        require(query.isNotEmpty() || categoryIds.isNotEmpty() || connectors.isNotEmpty() || fuelTypes.isNotEmpty() || brands.isNotEmpty() || maxPower != null || minPower != null) {
            //validate required fields
            ("At least one of the properties is required to be present: query, categoryIds, connectors, fuelTypes, brands, maxPower or minPower.")
        }
    }

    companion object {
        /**
         * Built once when the class loads by turning each two-letter region code from Locale into
         * its uppercase three-letter form.
         */
        private val isoCountryCodes: ArrayList<String> = Locale.getISOCountries()
            .mapTo(arrayListOf()) {
                Locale("", it).isO3Country.uppercase(Locale.ROOT)
            }
        /**
         * Serves as both the default detour and the upper bound that init checks against.
         */
        private val defaultMaxDetourDuration: Duration = 1.toDuration(DurationUnit.HOURS)
    }
}
