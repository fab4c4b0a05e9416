/*
 * Serializable rectangle defined by its north-east and south-west corner points.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BoundingBoxJsonModel(
    val northEast: GeoPointJsonModel,
    val southWest: GeoPointJsonModel
)
