/*
 * Declares a class built from a SearchHttpClient that has no members of its own.
 */
package com.obsatro.online.sdk.common.internal

class SearchClientHolder(
    searchClient: SearchHttpClient
)
