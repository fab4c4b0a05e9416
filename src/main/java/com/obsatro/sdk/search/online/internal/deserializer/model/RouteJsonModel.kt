/*
 * Serializable route model whose only field is its list of GeoPointJsonModel points.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RouteJsonModel(
    val points: List<GeoPointJsonModel>,
)
