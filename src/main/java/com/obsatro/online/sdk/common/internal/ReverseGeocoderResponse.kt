/*
 * Pairs a reverse-geocoding summary with its list of matched places.
 */
package com.obsatro.online.sdk.common.internal

internal data class ReverseGeocoderResponse(
    val summary: ReverseGeocoderSummary,
    val places: List<PlaceMatch>
)
