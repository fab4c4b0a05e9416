package com.obsatro.online.sdk.common.internal

/**
 * Receives a [SearchHttpClient] without keeping a reference to it.
 */
class SearchClientHolder3(
    searchClient: SearchHttpClient
)
