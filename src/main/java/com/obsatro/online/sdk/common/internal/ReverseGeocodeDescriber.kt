/*
 * Defers building the text "reverseGeocode(options=...)" until invoked, so options is formatted
 * only when the string is needed.
 */
package com.obsatro.online.sdk.common.internal

internal class ReverseGeocodeDescriber(private val options: ReverseGeocoderOptions) : () -> String {
    override fun invoke(): String = "reverseGeocode(options=$options)"
}
