/*
 * Deserializable result element in which address and position are required, while road uses, match
 * type, mapcodes and data sources default to null when absent from the JSON.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import com.obsatro.online.sdk.common.internal.MatchType
import kotlinx.serialization.Serializable

@Serializable
internal class AddressElementJsonModel(
    val address: AddressJsonModel,
    val position: GeoPointJsonModel,
    val roadUse: Set<RoadUseJsonModel>? = null,
    val matchType: MatchType? = null,
    val mapcodes: Set<MapCodeJsonModel>? = null,
    val dataSources: AdditionalDataSourcesJsonModel? = null
)
