package com.obsatro.online.sdk.search

/**
 * Represents configuration of the search service.
 */
data class SearchConfig(
    val endpoint: String,
    val apiVersion: String,
    val apiKey: String,
    val sdkVersion: String,
    val applicationId: String,
    val applicationVersion: String
)
