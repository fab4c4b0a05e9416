package com.obsatro.online.sdk.common.internal

import android.content.Context
import java.net.URL

/**
 * One service of the online search API: its base URL, key and view, and where the HTTP client
 * finds its headers and cache. The service is its own configuration.
 */
class SearchService(
    val apiUrl: URL,
    val apiKey: String,
    val headerProvider: HttpClientProvider,
    val viewName: String?,
    val context: Context
) {
    val config: SearchService get() = this
}
