/*
 * Holds one POI details search result decoded from JSON with kotlinx.serialization, with nested
 * address, geometry, fuel, charging and data-source parts each delegated to their own JSON models.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model.poidetails

import com.obsatro.sdk.search.online.internal.deserializer.model.AdditionalDataSourcesJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.AddressJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.BoundingBoxJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.ChargingParkJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.EntryPointJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.FuelTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.MapCodeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.PoiJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default (type, id, score, info, poi, position and viewport) are required
 * keys, so decoding fails with a missing-field error if one is absent; properties defaulting to
 * null may be omitted. The JSON key "mapcodes" is read into mapCodes.
 */
@Serializable
internal data class PoiDetailsResultJsonModel(
    val type: String,
    val id: String,
    val score: Int,
    val dist: Double? = null,
    val info: String,
    val poi: PoiJsonModel,
    val address: AddressJsonModel? = null,
    val position: GeoPointJsonModel,
    @SerialName("mapcodes")
    val mapCodes: List<MapCodeJsonModel>? = null,
    // Must be present in the payload, but may be null.
    val viewport: BoundingBoxJsonModel?,
    val entryPoints: List<EntryPointJsonModel>? = null,
    val fuelTypes: List<FuelTypeJsonModel>? = null,
    val chargingPark: ChargingParkJsonModel? = null,
    val dataSources: AdditionalDataSourcesJsonModel? = null,
)
