/*
 * Builds one HTTP client, JSON holder and API service per instance; only the service receives the
 * additional data config.
 */
package com.obsatro.online.sdk.common.internal

import okhttp3.OkHttpClient

class NetworkComponents(additionalDataConfig: AdditionalDataConfig) {
    val httpClient: OkHttpClient = OkHttpClient.Builder().build()

    val dataStore: JsonHolder = JsonHolder()

    val service: ApiService = ApiService(additionalDataConfig)
}
