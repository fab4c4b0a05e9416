/*
 * Decodes one connector's details from JSON. Only connectorType is required, and the other fields
 * default to null when their key is absent. The power field is read from the key ratedPowerKW.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ConnectorDetailsJsonModel(
    val connectorType: ConnectorTypeJsonModel,
    @SerialName("ratedPowerKW") val ratedPowerKw: Double? = null,
    val currentA: Int? = null,
    val currentType: CurrentTypeJsonModel? = null,
    val voltageV: Int? = null,
) {
    companion object
}
