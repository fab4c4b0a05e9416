/*
 * Converts a fuzzy search specification to the native query model, runs it through the native
 * engine, and maps a successful result back to FuzzyOutcome.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeFuzzySearch

class DefaultFuzzySearchService(private val nativeFuzzySearch: NativeFuzzySearch) : FuzzySearchService {

    override fun search(fuzzySearchSpecification: FuzzySearchSpecification): Try<FuzzyOutcome> {
        val query = fuzzySearchSpecification.toNativeModel()
        return nativeFuzzySearch.tryQuery(query)
                .map { it.toApiModel() }
    }
}
