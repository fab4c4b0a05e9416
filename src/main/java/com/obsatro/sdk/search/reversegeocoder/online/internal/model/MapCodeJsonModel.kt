package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import com.obsatro.online.sdk.common.internal.MapCodeType2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON model of a MapCode of an address
 *
 * @property type of map code
 * @property fullMapCode full MapCode
 * @property territory territory part of the MapCode
 * @property code code part of the MapCode
 */
@Serializable
internal data class MapCodeJsonModel(
    val type: MapCodeType2,
    @SerialName("fullMapcode") val fullMapCode: String? = null,
    val territory: String? = null,
    val code: String? = null,
) {
    /**
     * Empty companion gives a receiver for extension functions on MapCodeJsonModel.Companion,
     * alongside the serializer() that kotlinx.serialization generates.
     */
    companion object
}
