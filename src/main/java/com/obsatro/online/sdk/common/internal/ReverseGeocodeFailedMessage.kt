/*
 * Lazily builds a log message naming a failed reverse-geocoding request.
 */
package com.obsatro.online.sdk.common.internal

class ReverseGeocodeFailedMessage(val request: ErrorResult) : () -> Any? {
    override fun invoke() = "Reverse geocoding failed: ${request.message}"

}
