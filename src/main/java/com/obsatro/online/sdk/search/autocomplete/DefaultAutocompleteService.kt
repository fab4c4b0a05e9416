/*
 * Answers autocomplete requests by turning the public specification into the native query model
 * and handing it to NativeAutocompleteSearch.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.search.NativeAutocompleteSearch

/**
 * The internal constructor lets only code in the same module build this service around its native
 * search backend.
 */
class DefaultAutocompleteService internal constructor(
        private val nativeAutocompleteSearch: NativeAutocompleteSearch
) : AutocompleteService {

    /**
     * Failures are returned inside the Try instead of being thrown, and map converts only a
     * successful native result.
     */
    override fun autocompleteSearch(specification: AutocompleteSpecification): Try<AutocompleteSuggestion> =
            specification.toNativeModel()
                    .let { query -> nativeAutocompleteSearch.tryQuery(query).map { it.toApiModel() } }

}
