/*
 * Holds no property: the search client is only a constructor parameter.
 */
package com.obsatro.online.sdk.common.internal

class SearchFacade(searchClient: SearchHttpClient)
