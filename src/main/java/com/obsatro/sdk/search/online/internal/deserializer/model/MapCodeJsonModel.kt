/*
 * Decoded map code entry; only type is required, the rest default to null when absent.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.online.sdk.common.internal.MapCodeType2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key fullMapcode, with a lowercase c, fills fullMapCode.
 */
@Serializable
internal data class MapCodeJsonModel(
    val type: MapCodeType2,
    @SerialName("fullMapcode") val fullMapCode: String? = null,
    val territory: String? = null,
    val code: String? = null,
)
