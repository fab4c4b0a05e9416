/*
 * JSON object carrying only the string id of a geometry data source.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeometryDataSourceJsonModel(val id: String)
