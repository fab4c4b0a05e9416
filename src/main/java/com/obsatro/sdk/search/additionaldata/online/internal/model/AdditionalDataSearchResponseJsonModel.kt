/*
 * Top-level response body; additionalData has no default, so decoding requires that key.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalDataSearchResponseJsonModel(
    val additionalData: List<AdditionalDataJsonModel>,
)
