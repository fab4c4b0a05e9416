/*
 * Decoded entry for one provider in an additional-data response; error and geometryData default to
 * null when absent from the JSON.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import com.obsatro.online.sdk.common.internal.GeoJsonWrapper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalDataJsonModel(
    @SerialName("providerID")
    val providerId: String,
    val error: String? = null,
    val geometryData: GeoJsonWrapper? = null,
)
