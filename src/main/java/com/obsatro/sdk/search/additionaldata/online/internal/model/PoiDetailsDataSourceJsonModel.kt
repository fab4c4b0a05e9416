/*
 * Serializable holder of a POI details source id and its source name, both required strings.
 */
package com.obsatro.sdk.search.additionaldata.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiDetailsDataSourceJsonModel(
    val id: String,
    val sourceName: String,
) {
    companion object
}
