/*
 * Lists the map code kinds and gives each a capitalized wire name, so LOCAL is read and written as
 * "Local".
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsatro.sdk.search.reversegeocoder.online.internal.model.MapCodeTypeJsonModel")
enum class MapCodeTypeJsonModel {
    @SerialName("Local")
    LOCAL,
    @SerialName("Alternative")
    ALTERNATIVE,
    @SerialName("International")
    INTERNATIONAL
}
