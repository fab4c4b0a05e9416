/*
 * Maps search result type strings to SearchResultType values: address and point address both give
 * ADDRESS, geography builds one from the raw value 0, and any unknown string logs a debug line and
 * yields null.
 */
package com.obsatro.online.sdk.common.internal

object ResultTypes {

    const val geographyType = "geography"
    const val addressType = "address"
    const val pointAddressType = "point address"
    const val poiType = "poi"
    const val streetType = "street"
    const val crossStreetType = "cross street"

    @JvmStatic
    fun toResultType(resultType: String): SearchResultType? = when (resultType) {
        geographyType -> SearchResultType(0)
        addressType, pointAddressType -> SearchResultType.ADDRESS
        poiType -> SearchResultType.POI
        streetType -> SearchResultType.STREET
        crossStreetType -> SearchResultType.CROSS_STREET
        else -> null.also { LogHelper.logDebug { "Unknown result type received: $resultType" } }
    }
}
