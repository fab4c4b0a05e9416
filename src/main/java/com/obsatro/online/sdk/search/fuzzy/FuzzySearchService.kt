package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.common.functional.Try

/**
 * Service that allows searching for the arbitrary text containing search phrases.
 *
 */
interface FuzzySearchService {

    /**
     * Search for the arbitrary text containing search phrases.
     *
     * @param [fuzzySearchSpecification] dedicated for fuzzy level search.
     *
     * @return result of the fuzzy search.
     *
     */
    fun search(fuzzySearchSpecification: FuzzySearchSpecification): Try<FuzzyOutcome>
}
