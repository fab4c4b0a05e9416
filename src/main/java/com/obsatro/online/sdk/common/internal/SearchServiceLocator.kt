package com.obsatro.online.sdk.common.internal

/** The services that a search client calls: the plain and along-route searches share one service. */
class SearchServiceLocator(service: SearchService) {
    val fuzzySearchService = service
    val poiSearchService = service
}
