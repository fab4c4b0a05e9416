/*
 * Defines how to run an autocomplete search and returns the suggestion wrapped in Try.
 */
package com.obsatro.online.sdk.search.autocomplete

import com.obsatro.online.sdk.common.functional.Try

public interface AutocompleteService {
    public fun autocompleteSearch(
        specification : AutocompleteSpecification
    ) : Try<AutocompleteSuggestion>
}
