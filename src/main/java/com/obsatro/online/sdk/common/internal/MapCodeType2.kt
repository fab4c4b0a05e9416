/*
 * A serializable enum of three map code types with an explicit serial name. In JSON each constant
 * is written and read under its capitalized name, such as Local.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsatro.sdk.search.online.internal.deserializer.model.MapCodeTypeJsonModel")
enum class MapCodeType2 {
    @SerialName("Local")
    LOCAL,

    @SerialName("Alternative")
    ALTERNATIVE,

    @SerialName("International")
    INTERNATIONAL;
}
