/*
 * Wraps the JSON fuelSet array as a Set, so repeated fuel types collapse into one.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FuelSetJsonModel(
    val fuelSet: Set<FuelTypeJsonModel>
) {
    internal companion object FuelSetCompanion
}
