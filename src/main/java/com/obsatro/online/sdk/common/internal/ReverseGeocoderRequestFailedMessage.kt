/*
 * Supplies, as a lambda, the fixed message for failed reverse-geocoder requests.
 */
package com.obsatro.online.sdk.common.internal

object ReverseGeocoderRequestFailedMessage : () -> Any? {
    override fun invoke() = "Reverse Geocoder: Requesting additional data failed"
}
