/*
 * Identifies a fuel price data source in JSON by its id alone.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FuelPriceDataSourceJsonModel(
    val id: String,
)
