package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

/**
 * Reverse geocoding response JSON model.
 *
 * @param summary Summary of the response.
 * @param addresses Addresses that were found.
 */
@Serializable
internal data class ReverseGeocoderResponseJsonModel(
    val summary: SummaryJsonModel,
    val addresses: List<AddressElementJsonModel>,
) {
    /**
     * Empty companion lets extension functions be declared on
     * ReverseGeocoderResponseJsonModel.Companion.
     */
    companion object
}
