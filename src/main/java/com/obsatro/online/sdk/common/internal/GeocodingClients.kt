/*
 * Bundles the reverse-geocoder and additional-data clients into one passable value.
 */
package com.obsatro.online.sdk.common.internal

class GeocodingClients(
        val reverseGeocoderClient: ReverseGeocoderClient,
        val additionalDataClient: AdditionalDataClient,
)
