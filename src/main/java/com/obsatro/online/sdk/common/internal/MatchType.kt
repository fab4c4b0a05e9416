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
