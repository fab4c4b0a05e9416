/*
 * Serializable holder for an optional geometry data source, which is null when the JSON omits it.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalDataSourcesJsonModel(
    val geometry: GeometryDataSourceJsonModel? = null
)
