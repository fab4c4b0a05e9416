/*
 * Converts between the SDK's public fuzzy-search types and the native data-layer types, in both
 * directions. Outbound, a FuzzySearchSpecification is flattened from its optional descriptors into
 * one FuzzySearchQuery, with sets joined into comma-separated strings by setToStringFormatter and
 * enums mapped to native constants. Inbound, FuzzySearchResponse.toApiModel converts the summary
 * and each result, and each result hands its address, POI, entry points, address ranges, data
 * sources and map codes to the per-type converters below. Many missing strings and lists become
 * empty values, while missing nested objects stay null. All functions are stateless and can be
 * called in any order.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.common.location.LatLngAcc
import com.obsatro.online.sdk.search.data.common.Address
import com.obsatro.online.sdk.search.data.common.AddressRanges
import com.obsatro.online.sdk.search.data.common.Category
import com.obsatro.online.sdk.search.data.common.Classification
import com.obsatro.online.sdk.search.data.common.ClassificationName
import com.obsatro.online.sdk.search.data.common.EntryPoint
import com.obsatro.online.sdk.search.data.common.OpeningHours
import com.obsatro.online.sdk.search.data.common.Poi
import com.obsatro.online.sdk.search.data.common.Summary
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource
import com.obsatro.online.sdk.search.data.common.additionaldata.PoiDetailsDataSource
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult
import com.obsatro.online.sdk.search.information.EntryType
import com.obsatro.online.sdk.search.location.MapCodeType
import com.obsatro.online.sdk.search.time.OpeningHoursMode
import com.obsatro.online.sdk.search.time.TimeRange
import com.obsatro.online.sdk.search.time.TimeZoneType
import com.obsatro.online.sdk.search.vehicle.FuelType

/**
 * Results keep the order the response lists them in.
 */
fun FuzzySearchResponse.toApiModel(): FuzzyOutcome {
    val apiSummary = this.summary.toApiModel()
    val apiInfo = this.results.map { it.toApiModel() }
    return FuzzyOutcome(apiSummary, apiInfo)
}

/**
 * When a descriptor is null, every query field read from it is null too.
 */
fun FuzzySearchSpecification.toNativeModel(): FuzzySearchQuery {
    val term = this.term
    val limit = this.fuzzySearchEngineDescriptor?.limit
    val offset = this.fuzzySearchEngineDescriptor?.offset
    val positionBias = this.fuzzyLocationDescriptor?.positionBias
    // The radius chooses the bias form: radius 0.0 gives a plain LatLng, and radius 250.0 gives
    // LatLngAcc(position, 250f) with latLng left null. A negative radius leaves both null.
    val latLng = if (positionBias != null && positionBias.radius == 0.0)
        LatLng(positionBias.position.latitude, positionBias.position.longitude) else null
    val latLngAcc = if (positionBias != null && positionBias.radius > 0.0)
        LatLngAcc(positionBias.position, positionBias.radius.toFloat()) else null
    // For example, the codes {"NL", "BE"} become "NL,BE" in the set's iteration order, and an
    // empty or missing set becomes null.
    val countryTLD = setToStringFormatter(this.fuzzyLocationDescriptor?.countryCodes)
    val extendedPostalCodesFor = this.fuzzySearchEngineDescriptor?.extendedPostalCodes
    val localType = this.fuzzySearchEngineDescriptor?.idx
    val geopoliticalBiasArea = this.fuzzyLocationDescriptor?.boundingBox
    val typeAhead = this.fuzzySearchEngineDescriptor?.typeAhead
    val spellingCorrection = this.fuzzySearchEngineDescriptor?.categorySearchEnabled
    val brand = setToStringFormatter(this.fuzzySearchEngineDescriptor?.brandSet)
    val language = this.fuzzySearchEngineDescriptor?.language
    val connector = setToStringFormatter(this.electricVehicleDescriptor?.connectorTypes)
    val minFuzzyLevel = this.fuzzySearchEngineDescriptor?.minFuzzyLevel
    val maxFuzzyLevel = this.fuzzySearchEngineDescriptor?.maxFuzzyLevel
    val geopoliticalView = this.fuzzySearchEngineDescriptor?.geopoliticalView
    // The category set is copied into a list, so its order is the set's iteration order.
    val poiCategories = this.fuzzySearchEngineDescriptor?.categorySet?.toList()
    // Converted map codes are gathered into a set, so types that appear twice collapse into one
    // entry.
    val fuzzyMapCodes =
        this.fuzzyLocationDescriptor?.mapCodes?.map { mapCode -> mapCode.toNativeModel() }?.toSet()
    val timeDescriptorMode = this.timeDescriptor?.openingHours?.toNativeModel()
    val timeZoneMode = this.timeDescriptor?.timeZone?.toNativeModel()
    // Each fuel type becomes its query string before joining, so [DIESEL, E85] gives "Diesel,E85",
    // and a missing or empty set gives null.
    val fuelTypeSerialized = setToStringFormatter(
        this.combustionVehicleDescriptor?.fuelSet?.map { fuelType -> fuelType.toNativeModel() }
    )

    // Arguments are positional, so their order must match the FuzzySearchQuery constructor
    // exactly. The last parameter is always passed as null here.
    return FuzzySearchQuery(
        term, limit, offset, latLng, latLngAcc, countryTLD, extendedPostalCodesFor, localType,
        geopoliticalBiasArea, typeAhead, spellingCorrection, brand, language, connector,
        minFuzzyLevel, maxFuzzyLevel, geopoliticalView, poiCategories, fuzzyMapCodes,
        timeDescriptorMode, timeZoneMode, fuelTypeSerialized, null
    )
}

// Serializes the fuel type to the query parameter value.
fun FuelType.toNativeModel(): String {
    // The when is exhaustive over the enum, so adding a FuelType constant fails compilation until
    // it gets a string here.
    return when (this) {
        FuelType.PETROL -> "Petrol"
        FuelType.LPG -> "LPG"
        FuelType.DIESEL -> "Diesel"
        FuelType.BIODIESEL -> "Biodiesel"
        FuelType.DIESEL_FOR_COMMERCIAL_VEHICLES -> "DieselForCommercialVehicles"
        FuelType.E85 -> "E85"
        FuelType.LNG -> "LNG"
        FuelType.CNG -> "CNG"
        FuelType.HYDROGEN -> "Hydrogen"
        FuelType.ADBLUE -> "AdBlue"
    }
}

// Joins the values with commas; null for a missing or empty collection.
fun setToStringFormatter(inputSet: Collection<String>?): String? {
    var outputQueryParameter: String? = null
    // Values are joined as they are, without trimming, and in the collection's iteration order.
    if (inputSet != null && inputSet.isNotEmpty()) {
        outputQueryParameter = inputSet.joinToString(",")
    }
    return outputQueryParameter
}

/**
 * Matching is exact and case-sensitive, so "Main" yields UNDEFINED, as do null and every other
 * unknown value.
 */
fun entryPointTypeToApiModel(entryType: String?): EntryType {
    return when {
        "main" == entryType -> EntryType.MAIN
        "minor" == entryType -> EntryType.MINOR
        null == entryType -> EntryType.UNDEFINED
        else -> EntryType.UNDEFINED
    }
}

/**
 * Fields are copied one-to-one into the public Summary, by position.
 */
fun Summary.toApiModel(): com.obsatro.online.sdk.search.information.Summary {
    return this.run {
        com.obsatro.online.sdk.search.information.Summary(
            query,
            queryType,
            queryTime,
            numResults,
            offset,
            totalResults,
            fuzzyLevel,
            geoBias
        )
    }
}

/**
 * Address, POI, address ranges and data sources stay null when absent. info and entityType fall
 * back to empty strings, and a null entry-point list becomes an empty list. mapCodes is mapped
 * without a null guard.
 */
fun FuzzySearchResult.toApiModel(): FuzzySearchDetails {
    return this.run {
        FuzzySearchDetails(
            this.type,
            this.id,
            this.score,
            this.address?.toApiModel(),
            this.position,
            this.viewport,
            this.distance,
            this.info.orEmpty(),
            this.entityType.orEmpty(),
            this.poi?.toApiModel(),
            this.boundingBox,
            this.entryPoints?.map { it.toApiModel() } ?: emptyList(),
            this.addressRanges?.toApiModel(),
            this.additionalDataSources?.toApiModel(),
            this.mapCodes.map { it.toApiModel() }
        )
    }
}

/**
 * The mode and every time range are converted. The range order is kept.
 */
fun OpeningHours.toApiModel(): com.obsatro.online.sdk.search.time.OpeningHours {
    return this.run {
        com.obsatro.online.sdk.search.time.OpeningHours(
            mode.toApiModel(),
            timeRanges.map { it.toApiModel() }
        )
    }
}

/**
 * Both endpoints go through toDate before they build the public TimeRange.
 */
fun com.obsatro.online.sdk.search.data.common.TimeRange.toApiModel(): com.obsatro.online.sdk.search.time.TimeRange {
    return this.run {
        TimeRange(startDate.toDate(), endDate.toDate())
    }
}

/**
 * The native enum has one constant, so this mapping is a single exhaustive branch.
 */
fun com.obsatro.online.sdk.search.data.common.OpeningHoursMode.toApiModel(): OpeningHoursMode {
    return when (this) {
        com.obsatro.online.sdk.search.data.common.OpeningHoursMode.NEXT_SEVEN_DAYS -> OpeningHoursMode.NEXT_SEVEN_DAYS
    }
}

/**
 * This is the inverse of the mapping above, from the public mode back to the native one.
 */
fun OpeningHoursMode.toNativeModel(): com.obsatro.online.sdk.search.data.common.OpeningHoursMode {
    return when (this) {
        OpeningHoursMode.NEXT_SEVEN_DAYS -> com.obsatro.online.sdk.search.data.common.OpeningHoursMode.NEXT_SEVEN_DAYS
    }
}

/**
 * Only IANA is mapped. A new TimeZoneType constant fails compilation here until it gets a branch.
 */
fun TimeZoneType.toNativeModel(): com.obsatro.online.sdk.search.data.common.TimeZoneType {
    return when (this) {
        TimeZoneType.IANA -> com.obsatro.online.sdk.search.data.common.TimeZoneType.IANA
    }
}

/**
 * Missing range texts become empty strings, and missing endpoints become the default LatLng() that
 * the no-argument constructor gives.
 */
fun AddressRanges.toApiModel(): com.obsatro.online.sdk.search.location.AddressRanges {
    return this.run {
        com.obsatro.online.sdk.search.location.AddressRanges(
            rangeLeft.orEmpty(),
            rangeRight.orEmpty(),
            from ?: LatLng(),
            to ?: LatLng()
        )
    }
}

/**
 * Every one of the fifteen address fields falls back to an empty string when null, so the public
 * Address never holds a null.
 */
fun Address.toApiModel(): com.obsatro.online.sdk.search.location.Address {
    return this.run {
        com.obsatro.online.sdk.search.location.Address(
            streetNumber.orEmpty(),
            street.orEmpty(),
            streetName.orEmpty(),
            municipalitySubdivision.orEmpty(),
            municipality.orEmpty(),
            countrySecondarySubdivision.orEmpty(),
            countryTertiarySubdivision.orEmpty(),
            countrySubdivision.orEmpty(),
            postalCode.orEmpty(),
            countryCode.orEmpty(),
            country.orEmpty(),
            countryCodeISO3.orEmpty(),
            freeformAddress.orEmpty(),
            countrySubdivisionName.orEmpty(),
            speedLimit.orEmpty()
        )
    }
}

/**
 * The raw type string is mapped through entryPointTypeToApiModel, so unknown types become
 * UNDEFINED. The position passes through unchanged.
 */
fun EntryPoint.toApiModel(): com.obsatro.online.sdk.search.information.EntryPoint {
    return this.run {
        com.obsatro.online.sdk.search.information.EntryPoint(
            entryPointTypeToApiModel(type),
            position
        )
    }
}

/**
 * This is a one-to-one mapping of the public map-code type to the native enum, and the conversion
 * below is its inverse.
 */
fun MapCodeType.toNativeModel(): com.obsatro.online.sdk.search.data.common.MapCodeType {
    return when (this) {
        MapCodeType.LOCAL ->
            com.obsatro.online.sdk.search.data.common.MapCodeType.LOCAL
        MapCodeType.INTERNATIONAL ->
            com.obsatro.online.sdk.search.data.common.MapCodeType.INTERNATIONAL
        MapCodeType.ALTERNATIVE ->
            com.obsatro.online.sdk.search.data.common.MapCodeType.ALTERNATIVE
    }
}

/**
 * This mirrors MapCodeType.toNativeModel constant for constant, so a round trip returns the same
 * type.
 */
fun com.obsatro.online.sdk.search.data.common.MapCodeType.toApiModel(): MapCodeType {
    return when (this) {
        com.obsatro.online.sdk.search.data.common.MapCodeType.LOCAL -> MapCodeType.LOCAL
        com.obsatro.online.sdk.search.data.common.MapCodeType.INTERNATIONAL -> MapCodeType.INTERNATIONAL
        com.obsatro.online.sdk.search.data.common.MapCodeType.ALTERNATIVE -> MapCodeType.ALTERNATIVE
    }
}

/**
 * The type is converted through the enum mapping above. Missing text parts become empty strings.
 */
fun com.obsatro.online.sdk.search.data.common.MapCode.toApiModel(): com.obsatro.online.sdk.search.location.MapCode {
    return this.run {
        com.obsatro.online.sdk.search.location.MapCode(
            type.toApiModel(),
            fullMapcode.orEmpty(),
            territory.orEmpty(),
            code.orEmpty()
        )
    }
}

/**
 * name is passed through as is, while phone and url fall back to empty strings. Null category,
 * classification and brand collections become empty lists. Opening hours and time zone are
 * unwrapped with orNull(), so they stay null when absent.
 */
fun Poi.toApiModel(): com.obsatro.online.sdk.search.information.Poi {
    return this.run {
        com.obsatro.online.sdk.search.information.Poi(
            name,
            phone.orEmpty(),
            url.orEmpty(),
            categories?.toList().orEmpty(),
            categorySet?.map { it.toApiModel() }.orEmpty(),
            classifications?.map { it.toApiModel() }.orEmpty(),
            brands?.toList().orEmpty(),
            openingHours.orNull()?.toApiModel(),
            timeZone.orNull()
        )
    }
}

/**
 * Only the id carries over into the public Category.
 */
fun Category.toApiModel(): com.obsatro.online.sdk.search.information.Category {
    return this.run {
        com.obsatro.online.sdk.search.information.Category(id)
    }
}

/**
 * A null names list becomes an empty list, and code passes through unchanged.
 */
fun Classification.toApiModel(): com.obsatro.online.sdk.search.information.Classification {
    return this.run {
        com.obsatro.online.sdk.search.information.Classification(code, names?.map { it.toApiModel() }.orEmpty())
    }
}

/**
 * Name and locale are copied as they stand, with no empty-string fallback.
 */
fun ClassificationName.toApiModel(): com.obsatro.online.sdk.search.information.ClassificationName {
    return this.run {
        com.obsatro.online.sdk.search.information.ClassificationName(name, locale)
    }
}

/**
 * The geometry and charging-availability sources are unwrapped with orNull() and stay null when
 * absent. The POI-details sources are mapped element by element.
 */
fun AdditionalDataSources.toApiModel(): com.obsatro.online.sdk.search.information.AdditionalDataSources {
    return this.run {
        com.obsatro.online.sdk.search.information.AdditionalDataSources(
            geometryDataSource.orNull()?.toApiModel(),
            chargingAvailabilityDataSource.orNull()?.toApiModel(),
            poiDetailsDataSources.map { it.toApiModel() }
        )
    }
}

/**
 * Only the id is copied.
 */
fun GeometryDataSource.toApiModel(): com.obsatro.online.sdk.search.information.GeometryDataSource {
    return this.run {
        com.obsatro.online.sdk.search.information.GeometryDataSource(id)
    }
}

/**
 * Only the id is copied into the public charging-availability source.
 */
fun com.obsatro.online.sdk.search.data.common.additionaldata.ChargingAvailabilityDataSource.toApiModel(): com.obsatro.online.sdk.search.information.ChargingAvailabilityDataSource {
    return this.run {
        com.obsatro.online.sdk.search.information.ChargingAvailabilityDataSource(id)
    }
}

/**
 * The id and sourceName are copied unchanged.
 */
fun PoiDetailsDataSource.toApiModel(): com.obsatro.online.sdk.search.information.PoiDetailsDataSource {
    return this.run {
        com.obsatro.online.sdk.search.information.PoiDetailsDataSource(id, sourceName)
    }
}
