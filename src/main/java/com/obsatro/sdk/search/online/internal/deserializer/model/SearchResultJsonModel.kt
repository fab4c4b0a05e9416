/*
 * Holds one search result decoded from JSON by kotlinx.serialization, with nested models for POI,
 * address, charging and detour data.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.online.sdk.common.internal.EntityType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type, id and position lack defaults, so a result missing any of them fails to decode; other
 * absent keys become null, and JSON keys "dist" and "mapcodes" fill distance and mapCodes.
 */
@Serializable
internal data class SearchResultJsonModel(
    val type: String,
    val id: String,
    @SerialName("dist")
    val distance: Double? = null,
    val entityType: EntityType? = null,
    val poi: PoiJsonModel? = null,
    val address: AddressJsonModel? = null,
    val position: GeoPointJsonModel,
    @SerialName("mapcodes")
    val mapCodes: List<MapCodeJsonModel>? = null,
    val boundingBox: BoundingBoxJsonModel? = null,
    val entryPoints: List<EntryPointJsonModel>? = null,
    val fuelTypes: List<FuelTypeJsonModel>? = null,
    val chargingPark: ChargingParkJsonModel? = null,
    val dataSources: AdditionalDataSourcesJsonModel? = null,
    val detourTime: Int? = null,
    val detourOffset: Int? = null,
    val detourDistance: Int? = null,
)
