/*
 * Builds one online search request from a SearchOptions, sends it through the client's search HTTP
 * client and reports the outcome to a ResultCallback. SearchCallbackLambda.run does all the work
 * inside the given coroutine context. If a route is set it makes an along-route POST; otherwise it
 * makes a fuzzy, category or geometry search. It fills the URL's path and query from the options
 * and the endpoint config, executes the call and decodes the body as a fuzzy search response.
 * Transport, HTTP and decoding failures all travel as the left side of an Either, and the callback
 * is called only after the context switch has returned.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.alongroute.infrastructure.request.AlongRouteSearchRequest
import com.obsatro.sdk.search.online.internal.deserializer.model.CircleGeometryGeometryJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.FuzzySearchResponseJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.OpeningHoursModeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.PolygonGeometryGeometryJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.RouteJsonModel
import com.obsatro.sdk.search.online.search.request.GeometrySearchRequest
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Calendar
import kotlin.coroutines.CoroutineContext

/**
 * Runs a search for the given options in a given [CoroutineContext] and reports the outcome to a callback.
 * @param context    the context to run the search in
 * @param callback   the callback functions to call after completion
 * @param client     a search api instance
 * @param options    search options
 */
internal class SearchCallbackLambda(
    private val context: CoroutineContext,
    private val callback: ResultCallback,
    private val client: SearchApi,
    private val options: SearchOptions
) {

    /**
     * Executes the search in [context] and passes the result to [callback] afterwards.
     */
    suspend fun run() {
        // The request building, the call and the parsing all run in context, and only the
        // resulting Either leaves it, so the callback calls at the end happen in the caller's
        // context.
        val result = withContext(context) {
            LogHelper.logInfo(SearchOptionsMessage(options))
            // check throws IllegalStateException when the client is closed; it propagates out of
            // run, and neither callback is called.
            check(!client.isClosed) { "Cannot interact with the Online Search Client because it has been closed." }
            val searchHolder = client.searchContext.searchHolder
            val searchClient = searchHolder.searchClient
            val endpoints = searchClient.endpoints
            // A non-empty route selects the along-route search whatever search areas or categories
            // are set; the route points become the JSON body as latitude/longitude pairs.
            val request: Request = if (options.route.isNotEmpty()) {
                val body = Json.encodeToString(
                    AlongRouteSearchRequest(
                        RouteJsonModel(
                            options.route.map {
                                GeoPointJsonModel(
                                    it.latitude,
                                    it.longitude
                                )
                            }
                        )
                    )
                ).toRequestBody("application/json".toMediaTypeOrNull())
                val config = endpoints.poiSearchService.config
                // The base URL keeps the config's scheme and host and copies its path segments,
                // dropping the empty pieces left by leading, trailing or doubled slashes, so a
                // path of "/search/2/" adds "search" and "2". The endpoint name and the query plus
                // ".json" follow, so a query of "pizza" ends the path with "pizza.json". The port
                // is set only when it isn't -1; otherwise the builder falls back to the scheme's
                // default port.
                val urlBuilder: HttpUrl.Builder = config.apiUrl.run {
                    val builder: HttpUrl.Builder = HttpUrl.Builder()
                        .scheme(this.protocol)
                        .host(this.host)
                    this.path.split("/")
                        .filter(String::isNotEmpty)
                        .forEach { segment -> builder.addPathSegment(segment) }
                    builder
                        .addPathSegment("searchAlongRoute")
                        .addPathSegment("${options.query}.json")
                        .apply { if (this@run.port != -1) port(this@run.port) }
                }
                // The API key is added directly with addQueryParameter, while the other values go
                // through the addParameter and addParameterList helpers.
                urlBuilder.apply {
                    addQueryParameter("key", config.apiKey)
                    // The detour duration is sent in whole seconds; with no duration set, null is
                    // passed.
                    addParameter(
                        "maxDetourTime",
                        options.maxDetourDuration?.inWholeSeconds
                    )
                    addParameter("typeahead", "true")
                    // The along-route limit is capped at 20: a limit of 50 sends 20, and a limit
                    // of 5 sends 5.
                    addParameter("limit", options.limit.coerceAtMost(20))
                    addParameter("detourOffset", "true")
                    addParameterList("categorySet", options.categoryIds.map { it.value })
                    addParameterList(
                        "brandSet",
                        options.brands.map {
                            // Brand names are trimmed, and a name that contains a comma is also
                            // wrapped in double quotes, so " A, B " is sent as "A, B" with
                            // surrounding quotes while " Acme " is sent as Acme.
                            if (it.name.contains(',')) {
                                """"${it.name.trim()}""""
                            } else {
                                it.name.trim()
                            }
                        }
                    )
                    addParameterList("connectorSet", options.connectors.map { it.type })
                    // Power bounds are converted to kilowatts; an absent bound passes null.
                    addParameter("minPowerKW", options.minPower?.valueIn(Power.PowerUnit.KILOWATT))
                    addParameter("maxPowerKW", options.maxPower?.valueIn(Power.PowerUnit.KILOWATT))
                    addParameterList("fuelSet", options.fuelTypes.map { it.type })
                    addParameter("view", config.viewName.toUnifiedViewName())
                    addParameter(
                        "sortBy",
                        when (options.sortOrder) {
                            // Only the three detour orders map to a sort key; any other order
                            // yields null and a debug log entry.
                            SortOrder.SHORTEST_DETOUR -> "detourTime"
                            SortOrder.DETOUR_OFFSET -> "detourOffset"
                            SortOrder.DETOUR_DISTANCE -> "detourDistance"
                            else -> null.also { LogHelper.logDebug(UnsupportedSortOrderMessage(options.sortOrder)) }
                        }
                    )
                    addParameter("spreadingMode", "auto")
                    addParameter(
                        "openingHours",
                        options.openingHoursMode?.let { mode ->
                            when (mode) {
                                // Only NEXT_SEVEN_DAYS has a wire value; any other mode yields
                                // null and is logged at debug level.
                                OpeningHoursMode.NEXT_SEVEN_DAYS -> OpeningHoursModeJsonModel.NEXT_SEVEN_DAYS
                                else -> null.also { LogHelper.logDebug(UnsupportedOpeningHoursModeMessage(mode)) }
                            }
                        }
                    )
                    addParameter("language", options.locale.languageOf)
                    addParameter("timeZone", "iana")
                    // sessionId is added only when one is set.
                    options.sessionId?.let { addParameter("sessionId", it.toString()) }
                }
                SearchHttpClient.RequestFactory.buildRequest(
                    urlBuilder,
                    Request.Builder()
                        .get()
                        .post(body)
                )
            } else {
                // Without a route the fuzzy search endpoint config is used, and the search areas
                // decide both the endpoint name and whether the request carries a body.
                val config = endpoints.fuzzySearchService.config
                val searchAreas = options.searchAreas
                val urlBuilder: HttpUrl.Builder = config.apiUrl.run {
                    val builder: HttpUrl.Builder = HttpUrl.Builder()
                        .scheme(this.protocol)
                        .host(this.host)
                    this.path.split("/")
                        .filter(String::isNotEmpty)
                        .forEach { segment -> builder.addPathSegment(segment) }
                    builder
                        .addPathSegment(
                            when {
                                // The checks run in order: any search area gives geometrySearch
                                // even when categories are also set, categories without areas give
                                // categorySearch, and otherwise plain search is used.
                                searchAreas.isNotEmpty() -> "geometrySearch"
                                options.categoryIds.isNotEmpty() -> "categorySearch"
                                else -> "search"
                            },
                        )
                        .addPathSegment("${options.query}.json")
                        .apply { if (this@run.port != -1) port(this@run.port) }
                }
                urlBuilder.apply {
                    addQueryParameter("key", config.apiKey)
                    // Unlike the along-route branch, this limit is passed through without a cap.
                    addParameter("limit", options.limit)
                    addParameterList("countrySet", options.countryCodes)
                    var lat: Double? = options.geoBias?.latitude
                    var lon: Double? = options.geoBias?.longitude
                    // A single search area with no geo bias supplies the position. A circle gives
                    // its centre as lat/lon, while a rectangle leaves lat/lon null and adds
                    // topLeft and btmRight from its bounding box. With a geo bias set, or with
                    // zero or several areas, only the bias coordinates (possibly null) are used.
                    if (searchAreas.size == 1 && options.geoBias == null) {
                        lat = (searchAreas.firstOrNull() as? CircleGeometry)?.position?.latitude
                        lon = (searchAreas.firstOrNull() as? CircleGeometry)?.position?.longitude
                        (searchAreas.firstOrNull() as? RectangleGeometry)?.boundingBox?.let { boundingBox ->
                            addPointParameter("topLeft", boundingBox.topLeft)
                            addPointParameter("btmRight", boundingBox.bottomRight)
                        }
                    }
                    addParameter("lat", lat)
                    addParameter("lon", lon)
                    addParameter("language", options.locale.languageOf)
                    // Each requested result type expands to its index values, and the lists are
                    // concatenated in request order; for example, POIS then POINT_ADDRESSES gives
                    // the POI value followed by the address-ranges and point-addresses values.
                    addParameterList(
                        "idxSet",
                        options.searchResultTypes.flatMap { resultType ->
                            when (resultType) {
                                SearchResultType.LOCATIONS -> setOf(FuzzyIndex.GEOGRAPHIES)
                                SearchResultType.POINT_ADDRESSES -> setOf(FuzzyIndex.ADDRESS_RANGES, FuzzyIndex.POINT_ADDRESSES)
                                SearchResultType.POIS -> setOf(FuzzyIndex.POI)
                                SearchResultType.STREETS -> setOf(FuzzyIndex.STREETS)
                                // Result types not listed here add no index and log a debug
                                // message.
                                SearchResultType.CROSS_STREETS -> setOf(FuzzyIndex.CROSS_STREET)
                                else -> emptySet<FuzzyIndex>().also { LogHelper.logDebug(BatchIndex(resultType)) }
                            }.map { value ->
                                value.value
                            }
                        }
                    )
                    addParameterList("categorySet", options.categoryIds.map { it.value })
                    addParameterList(
                        "brandSet",
                        options.brands.map {
                            if (it.name.contains(',')) {
                                """"${it.name.trim()}""""
                            } else {
                                it.name.trim()
                            }
                        }
                    )
                    addParameterList("connectorSet", options.connectors.map { it.type })
                    addParameter("minPowerKW", options.minPower?.valueIn(Power.PowerUnit.KILOWATT))
                    addParameter("maxPowerKW", options.maxPower?.valueIn(Power.PowerUnit.KILOWATT))
                    addParameterList("fuelSet", options.fuelTypes.map { it.type })
                    // The view comes from the endpoint config rather than the options, converted
                    // by toUnifiedViewName.
                    addParameter("view", config.viewName.toUnifiedViewName())
                    addParameter(
                        "openingHours",
                        options.openingHoursMode?.let { mode ->
                            when (mode) {
                                OpeningHoursMode.NEXT_SEVEN_DAYS -> OpeningHoursModeJsonModel.NEXT_SEVEN_DAYS
                                else -> null.also { LogHelper.logDebug(UnsupportedOpeningHoursModeMessage(mode)) }
                            }
                        }
                    )
                    addParameter("typeahead", "true")
                    addParameter("timeZone", "iana")
                    // clientTime is taken from the current calendar when the request is built, not
                    // when it is sent.
                    addParameter("clientTime", Calendar.getInstance().formatClientTime())
                    // Here sessionId is handed to addParameter even when it is null.
                    addParameter("sessionId", options.sessionId?.toString())
                }
                Request.Builder()
                    .apply {
                        // A geometry search is POSTed with the areas as its JSON body; every other
                        // search in this branch is a GET.
                        if (searchAreas.isNotEmpty()) {
                            // The body is encoded with SearchJson.json. A circle becomes its
                            // centre as a "lat,lon" string plus its radius in meters truncated to
                            // an integer, so 150.7 m is sent as 150. A polygon becomes its list of
                            // "lat,lon" vertex strings.
                            post(
                                SearchJson.json.encodeToString(
                                    GeometrySearchRequest(
                                        searchAreas
                                            // Rectangles are sent as polygons made of their corners.
                                            .fold(mutableSetOf<Geometry>()) { list, geometry ->
                                                when (geometry) {
                                                    is RectangleGeometry -> {
                                                        // Collecting into a set keeps geometries that are
                                                        // equal under their equals only once, so duplicate
                                                        // areas are sent a single time.
                                                        list.add(PolygonGeometry(geometry.boundingBox.corners))
                                                        list
                                                    }

                                                    else -> {
                                                        list.add(geometry)
                                                        list
                                                    }
                                                }
                                            }
                                            .toList()
                                            .mapNotNull { geometry: Geometry ->
                                                when (geometry) {
                                                    is CircleGeometry ->
                                                        CircleGeometryGeometryJsonModel(
                                                            "${geometry.position.latitude},${geometry.position.longitude}",
                                                            geometry.radius.valueIn(
                                                                Distance.DistanceUnit.METER
                                                            ).toInt()
                                                        )
                                                    is PolygonGeometry ->
                                                        PolygonGeometryGeometryJsonModel(
                                                            geometry.vertices.map { "${it.latitude},${it.longitude}" }
                                                        )
                                                    is RectangleGeometry ->
                                                        PolygonGeometryGeometryJsonModel(
                                                            geometry.boundingBox.corners.map { "${it.latitude},${it.longitude}" }
                                                        )
                                                    else -> {
                                                        // Geometry types without a JSON model are logged and
                                                        // dropped by mapNotNull, so the body can hold fewer
                                                        // areas than were requested.
                                                        LogHelper.logDebug(GeometryTypeError(geometry))
                                                        null
                                                    }
                                                }
                                            }
                                    )
                                ).toRequestBody("application/json".toMediaTypeOrNull())
                            )
                        } else {
                            get()
                        }
                    }
                    .let { requestBuilder -> SearchHttpClient.RequestFactory.buildRequest(urlBuilder, requestBuilder) }
            }
            // The call result is reduced to a response body. A transport failure passes through
            // unchanged, a successful response with a non-null body becomes the right side, and
            // any other response goes to handleErrorResponse, whose result becomes bodyResult.
            val bodyResult = when (val callResult = searchClient.execute(request)) {
                is Either.EitherLeft -> callResult
                is Either.EitherRight -> {
                    val response = callResult.rightValue
                    if (response.isSuccessful && response.body != null) {
                        Either.EitherRight(response.body!!)
                    } else {
                        searchClient.handleErrorResponse(response)
                    }
                }
            }
            val searchResult = when (bodyResult) {
                is Either.EitherLeft -> bodyResult
                is Either.EitherRight -> bodyResult.rightValue.use { body ->
                    val parser = searchClient.responseParser
                    // runCatching turns any exception from reading or decoding the body into the
                    // left side of an Either instead of letting it escape run.
                    val parsed = runCatching {
                        // Picks the response model that matches the requested result type.
                        when (SearchResponse::class) {
                            SearchResponse::class ->
                                parser.json.decodeFromString<FuzzySearchResponseJsonModel>(body.string())
                                    .toSearchResponse()
                            else -> throw IllegalArgumentException("Not supported response type: ${SearchResponse::class}")
                        }
                    }.toEither()
                    // Decoding failures become a DeserializationError carrying the exception
                    // message, or an empty string when the exception has none; a successful parse
                    // passes through as it is.
                    when (parsed) {
                        is Either.EitherLeft ->
                            Either.EitherLeft(ErrorResult.DeserializationError(parsed.leftValue.message ?: ""))
                        is Either.EitherRight -> parsed
                    }
                }
            }
            // The outcome is logged inside the context before it is returned: failures at error
            // level with their error, successes at info level.
            if (searchResult is Either.EitherLeft) {
                LogHelper.logError(message = SearchFailureMessage(searchResult.leftValue))
            }
            if (searchResult is Either.EitherRight) {
                LogHelper.logInfo(SearchSuccessMessage)
            }
            searchResult
        }
        when {
            // The two checks are separate, so onSuccess runs for a right value and onFailure for a
            // left value, each after the search context has been left.
            result.hasRight -> callback.onSuccess((result as Either.EitherRight).rightValue)
        }
        when {
            result.hasLeft -> callback.onFailure((result as Either.EitherLeft).leftValue)
        }
    }
}
