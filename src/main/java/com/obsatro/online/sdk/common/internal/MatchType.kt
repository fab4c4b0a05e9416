package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches these serial names, so renaming the Kotlin constants keeps the wire format.
 */
@Serializable
@SerialName("com.obsatro.sdk.search.reversegeocoder.online.internal.model.MatchTypeJsonModel")
internal enum class MatchType {
    @SerialName(value = "AddressPoint")
    ADDRESS_POINT,

    @SerialName(value = "HouseNumberRange")
    HOUSE_NUMBER_RANGE,

    @SerialName(value = "Street")
    STREET;
}

/**
 * Wraps the Int without a separate object wherever a non-null MatchType2 is used.
 */
@JvmInline
value class MatchType2(val type: Int) {
    companion object {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
    }
}
