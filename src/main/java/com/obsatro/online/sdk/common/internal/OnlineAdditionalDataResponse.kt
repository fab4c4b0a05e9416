/*
 * Holds geometries for a response, an empty list when none are given.
 */
package com.obsatro.online.sdk.common.internal

data class OnlineAdditionalDataResponse(val geometries: List<GeometryResponse> = emptyList())
