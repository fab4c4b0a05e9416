package com.obsatro.online.sdk.common.internal

/**
 * Holds a [SearchHttpClient].
 */
class SearchHolder(
    val searchClient: SearchHttpClient,
)
