/*
 * Kotlinx-serializable POI details search response, pairing one request summary with its list of
 * results.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model.poidetails

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiDetailsSearchResponseJsonModel(
    val summary: PoiDetailsRequestSummaryJsonModel,
    val results: List<PoiDetailsResultJsonModel>,
) {
    companion object
}
