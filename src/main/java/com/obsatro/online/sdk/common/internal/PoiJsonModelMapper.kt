/*
 * Turns deserialized search models into point-of-interest domain values: entry points, the POI
 * itself, opening hours, fuel types and charging connectors. toPoi is the hub. It resolves the
 * time zone first, because the opening-hours mapping needs it, then passes brands, categories,
 * hours, the charging park and fuel types through the helpers below. Each constant-to-value
 * mapping follows one pattern: a listed JSON constant gives a domain value, and anything else is
 * logged at debug level and becomes null, which the callers either drop or leave as an absent
 * value. The functions keep no state of their own.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.BrandJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.CategoryJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.ChargingParkJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorDetailsJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.CurrentTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.EntryPointJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.EntryTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.FuelTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.OpeningHoursJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.OpeningHoursModeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.PoiJsonModel
import java.util.TimeZone

// The POI, entry-point, opening-hours and charging parts of JsonModelMapperKt.kt.

internal fun EntryPointJsonModel.toEntryPoint(): EntryPoint? {
    // Only the constants b and c give an entry type. Any other value is logged and the function
    // returns null, so the caller gets no entry point rather than one with a guessed type.
    val entryType = when (a) {
        EntryTypeJsonModel.b -> EntryType(0)
        EntryTypeJsonModel.c -> EntryType(EntryType.DEFAULT_TYPE)
        else -> {
            Logger.d(UnknownEntryTypeMessage(a))
            null
        }
    }
    if (entryType == null) {
        Logger.d {
            "Can't create entry point with unknown entry type: $entryType"
        }
        return null
    }
    val geoPoint = b.toGeoPoint()
    return EntryPoint(entryType, geoPoint)
}


internal fun com.obsatro.sdk.search.online.internal.deserializer.model.PoiJsonModel.toPoi(
    chargingParkJsonModel: ChargingParkJsonModel?,
    fuelTypes: List<FuelTypeJsonModel>?
): PoiFilter {

    // TimeZone.getTimeZone returns GMT for an id it doesn't know instead of failing, so comparing
    // the result's id with the input catches bad ids. "Europe/Paris" passes unchanged, while
    // "Nowhere/Town" comes back as "GMT", is logged as an error and leaves timeZone null. A null
    // h, or a null a inside it, gives null without logging.
    val timeZone = h?.a?.let {
        TimeZone.getTimeZone(it).takeIf { timeZone -> timeZone.id == it }
            ?: run {
                Logger.e(message = InvalidZoneIdMessage(it))
                null
            }
    }

    // The time zone resolved above is used both for this value and for the opening-hours mapping.
    // A null fuelTypes list gives an empty set, and fuels that toFuelType can't map are dropped by
    // mapNotNull.
    return PoiFilter(
        names = setOf(a),
        phones = listOfNotNull(b).toSet(),
        brands = d.orEmpty().map { brand -> brand.toBrand() }.toSet(),
        urls = listOfNotNull(e).toSet(),
        categoryIds = f.orEmpty().map { category -> category.toCategory() }.toSet(),
        openingHours = g?.toOpeningHours(timeZone),
        timeZone = timeZone,
        chargingPark = chargingParkJsonModel?.toChargingPark(),
        fuelTypes = fuelTypes.orEmpty().mapNotNull { model -> model.toFuelType() }.toSet()
    )
}

private fun BrandJsonModel.toBrand(): Brand {
    return Brand(a)
}

/**
 * Only one mode constant is recognised. Any other mode makes the whole opening hours null rather
 * than giving ranges without a mode.
 */
internal fun OpeningHoursJsonModel.toOpeningHours(timeZone: TimeZone?): OpeningHours? {
    val mode = when (a) {
        OpeningHoursModeJsonModel.b -> OpeningHoursMode()
        else -> {
            Logger.d(UnknownOpeningHoursMode(a))
            null
        }
    }
    if (mode == null) return null
    // Each entry of b becomes a closed range from its first to its second parsed time, and both
    // ends are parsed with the same, possibly null, time zone.
    return OpeningHours(
        timeRanges = b.map { timeRange ->
            timeRange.a.parseDateTime(timeZone)..timeRange.b.parseDateTime(timeZone)
        },
        mode = mode
    )
}

private fun CategoryJsonModel.toCategory(): Category2 {
    return Category2(id = a)
}


/**
 * Any unlisted constant is logged and yields null, which toPoi drops, so an unknown fuel shortens
 * the set instead of failing the POI.
 */
internal fun FuelTypeJsonModel.toFuelType(): FuelType? {
    return when (this) {
        FuelTypeJsonModel.b -> FuelType(0)
        FuelTypeJsonModel.c -> FuelType(FuelType.LPG)
        FuelTypeJsonModel.d -> FuelType(FuelType.DIESEL)
        FuelTypeJsonModel.e -> FuelType(FuelType.BIODIESEL)
        FuelTypeJsonModel.f -> FuelType(FuelType.DIESEL_FOR_COMMERCIAL_VEHICLES)
        FuelTypeJsonModel.g -> FuelType(FuelType.E85)
        FuelTypeJsonModel.h -> FuelType(FuelType.LNG)
        FuelTypeJsonModel.i -> FuelType(FuelType.CNG)
        FuelTypeJsonModel.j -> FuelType(FuelType.HYDROGEN)
        FuelTypeJsonModel.k -> FuelType(FuelType.ADBLUE)
        else -> {
            Logger.d(UnknownFuelTypeMessage(this))
            null
        }
    }
}

/**
 * A null connector list gives a charging park with no connectors, and connectors of unknown type
 * are left out.
 */
private fun ChargingParkJsonModel.toChargingPark(): ChargingPark {
    return ChargingPark(
        connectors = a.orEmpty().mapNotNull { connector ->
            connector.toConnectorDetails()
        }
    )
}

private fun ConnectorDetailsJsonModel.toConnectorDetails(): ConnectorDetails? {
    val connectorType = when (a) {
        ConnectorTypeJsonModel.b -> ConnectorType(0)
        ConnectorTypeJsonModel.c -> ConnectorType(ConnectorType.IEC62196_TYPE1)
        ConnectorTypeJsonModel.d -> ConnectorType(ConnectorType.IEC62196_TYPE1_CCS)
        ConnectorTypeJsonModel.e -> ConnectorType(
            ConnectorType.IEC62196_TYPE2_CABLE_ATTACHED
        )
        ConnectorTypeJsonModel.f -> ConnectorType(ConnectorType.IEC62196_TYPE2_OUTLET)
        ConnectorTypeJsonModel.g -> ConnectorType(ConnectorType.IEC62196_TYPE2_CCS)
        ConnectorTypeJsonModel.h -> ConnectorType(ConnectorType.IEC62196_TYPE3)
        ConnectorTypeJsonModel.i -> ConnectorType(ConnectorType.CHADEMO)
        ConnectorTypeJsonModel.j -> ConnectorType(ConnectorType.GBT20234_PART2)
        ConnectorTypeJsonModel.k -> ConnectorType(ConnectorType.GBT20234_PART3)
        ConnectorTypeJsonModel.l -> ConnectorType(ConnectorType.IEC60309_AC3_PHASE_RED)
        ConnectorTypeJsonModel.m -> ConnectorType(ConnectorType.IEC60309_AC1_PHASE_BLUE)
        ConnectorTypeJsonModel.n -> ConnectorType(ConnectorType.IEC60309_DC_WHITE)
        ConnectorTypeJsonModel.o -> ConnectorType(ConnectorType.TESLA)
        else -> {
            Logger.d(UnknownConnectorTypeMessage(a))
            null
        }
    }
    // An unknown connector type drops the whole connector, whereas an unknown current type below
    // only leaves currentType null and keeps the connector.
    if (connectorType == null) {
        Logger.d(UnmappedConnectorLambda)
        return null
    }
    // Each optional number gets a fixed unit: kilowatts for power, amperes for current and volts
    // for voltage. A null number stays null rather than becoming zero.
    return ConnectorDetails(
        connectorType = connectorType,
        ratedPower = b?.let { Power(it, Power.PowerUnit.KILOWATT) },
        current = c?.let { ElectricCurrent(it, ElectricCurrent.CurrentUnit.AMPERE) },
        currentType = d?.let { type ->
            when (type) {
                CurrentTypeJsonModel.c -> CurrentType(0)
                CurrentTypeJsonModel.d -> CurrentType(CurrentType.TYPE_ONE)
                CurrentTypeJsonModel.b -> CurrentType(CurrentType.TYPE_TWO)
                else -> {
                    Logger.d(UnknownCurrentTypeMessage(type))
                    null
                }
            }
        },
        voltage = e?.let { Voltage(it, Voltage.VoltageUnit.VOLT) }
    )
}
