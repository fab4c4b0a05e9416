/*
 * Converts between the public autocomplete request and result types and the data-layer query and
 * response types. A specification goes out through toNativeModel into an AutocompleteSearchQuery,
 * and a response comes back through toApiModel, which hands off to the context, geo-bias, segment
 * and segment-type converters. Optional fields that are missing become null in the query, or empty
 * strings and empty lists in the result.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.location.LatLngBias
import com.obsatro.online.sdk.search.autocomplete.entity.Match
import com.obsatro.online.sdk.search.autocomplete.information.InputSummary
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchQuery
import com.obsatro.online.sdk.search.data.autocomplete.AutocompleteSearchResponse
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType
import com.obsatro.online.sdk.search.data.autocomplete.response.ContextDescriptor
import com.obsatro.online.sdk.search.data.autocomplete.response.GeoBias
import com.obsatro.online.sdk.search.data.autocomplete.response.Segment
import com.obsatro.online.sdk.search.data.autocomplete.response.SegmentType
import com.obsatro.online.sdk.search.fuzzy.setToStringFormatter
import com.obsatro.online.sdk.search.autocomplete.entity.ResultType as ResultTypeApi
import com.obsatro.online.sdk.search.autocomplete.entity.Segment as SegmentApi
import com.obsatro.online.sdk.search.autocomplete.entity.SegmentType as SegmentTypeApi

/**
 * Without a descriptor, its limit, position, radius and result types stay null. The radius is cut
 * down to an Int, so 1500.9 becomes 1500.
 */
internal fun AutocompleteSpecification.toNativeModel() =
    AutocompleteSearchQuery(
        term,
        language,
        searchEngineDescriptor?.limit,
        locationDescriptor?.positionBias?.position,
        locationDescriptor?.positionBias?.radius?.toInt(),
        setToStringFormatter(locationDescriptor?.countryCodes),
        searchEngineDescriptor?.resultTypes?.map { it.toNativeModel() }
    )

/**
 * Segments from every result are merged into one flat list, in result order and then segment
 * order, so the grouping by result is lost.
 */
internal fun AutocompleteSearchResponse.toApiModel() =
    AutocompleteSuggestion(
        inputSummary = contextDescriptor.toApiModel(),
        segments = results
            .flatMap { autocompleteResult ->
                autocompleteResult.segments.map { it.toApiModel() }
            }
    )

internal fun ContextDescriptor.toApiModel() =
    InputSummary(
        inputQuery = inputQuery,
        geoBias = geoBias?.toApiModel()
    )

/**
 * A null id, value or alternative name becomes an empty string, and missing matches become an
 * empty list. Each match keeps its offset and length within the input query.
 */
internal fun Segment.toApiModel() =
    SegmentApi(
        id = id.orEmpty(),
        type = type.toApiModel(),
        value = value.orEmpty(),
        matches = matches?.inputQuery?.map { info -> Match(info.offset, info.length) } ?: emptyList(),
        matchedAlternativeName = matchedAlternativeName.orEmpty()
    )

/**
 * This when is an expression, so a new SegmentType constant will not compile until it gets a
 * branch here.
 */
internal fun SegmentType.toApiModel(): SegmentTypeApi =
    when (this) {
        SegmentType.CATEGORY -> SegmentTypeApi.CATEGORY
        SegmentType.BRAND -> SegmentTypeApi.BRAND
        SegmentType.PLAINTEXT -> SegmentTypeApi.PLAINTEXT
    }

/**
 * The Int radius is widened to Double to match LatLngBias.
 */
internal fun GeoBias.toApiModel() =
    LatLngBias(
        position,
        radius.toDouble()
    )

/**
 * Only CATEGORY and BRAND exist on the public side, and each maps to the native constant of the
 * same name.
 */
internal fun ResultTypeApi.toNativeModel(): ResultType =
    when (this) {
        ResultTypeApi.CATEGORY -> ResultType.CATEGORY
        ResultTypeApi.BRAND -> ResultType.BRAND
    }
