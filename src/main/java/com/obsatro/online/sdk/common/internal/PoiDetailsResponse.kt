/*
 * Wrapper around a single PoiDetails value; equality, hash and string form all defer to that one
 * field.
 */
package com.obsatro.online.sdk.common.internal

class PoiDetailsResponse(
    val poiDetails: PoiDetails
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiDetailsResponse) return false

        if (poiDetails != other.poiDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return poiDetails.hashCode()
    }

    override fun toString(): String {
        return "PoiDetailsResponse(poiDetails=$poiDetails)"
    }
}
