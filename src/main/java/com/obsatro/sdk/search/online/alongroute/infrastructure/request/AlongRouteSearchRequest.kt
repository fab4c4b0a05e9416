/*
 * Holds the body of an along-route search request: a single route, serialized under the JSON key
 * "route".
 */
package com.obsatro.sdk.search.online.alongroute.infrastructure.request

import com.obsatro.sdk.search.online.internal.deserializer.model.RouteJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AlongRouteSearchRequest(
    @SerialName("route")
    val route: RouteJsonModel,
)
