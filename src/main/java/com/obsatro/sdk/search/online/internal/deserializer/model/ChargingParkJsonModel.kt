/*
 * Decoded charging park; connectors becomes null when its key is absent from the JSON.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingParkJsonModel(
    val connectors: List<ConnectorDetailsJsonModel>? = null
)
