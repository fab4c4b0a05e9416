package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.Serializable

/**
 * A container of [GeoJsonObject2].
 */
@Serializable(GeoJsonWrapperSerializer::class)
class GeoJsonWrapper(
    /** the underlying object */
    val geoJsonObject: GeoJsonObject2
)
