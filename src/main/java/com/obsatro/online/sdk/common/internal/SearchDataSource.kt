package com.obsatro.online.sdk.common.internal

/** The HTTP client of one search service. */
class SearchDataSource(searchService: SearchService) {
    val searchHolder = SearchHolder(SearchHttpClient(searchService))
}
