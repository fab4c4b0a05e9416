/*
 * Endpoint URL, key, header provider and optional geopolitical view for reverse geocoding.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URL

internal data class ReverseGeocoderConfig(
    val apiUrl: URL, val apiKey: String,
    val requestHeaderProvider: AndroidContext, val geoPoliticalView: String?
)
