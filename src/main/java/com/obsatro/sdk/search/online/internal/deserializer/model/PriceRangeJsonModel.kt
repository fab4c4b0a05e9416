package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

/**
 * Represents a price range.
 *
 * @property value The value of this price range.
 * @property label The label for the price range.
 * @property minValue The minimum price in this price range.
 * @property maxValue The maximum price in this price range.
 */
@Serializable
internal data class PriceRangeJsonModel(
    val value: Double,
    val label: String,
    val minValue: Double,
    val maxValue: Double,
)
