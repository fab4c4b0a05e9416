/*
 * Receives the outcome of an autocomplete request: either a finished AutocompleteSuggestion or the
 * SearchException that stopped it. @Keep keeps both methods from being removed when code is
 * shrunk.
 */
package com.obsatro.online.sdk.search.autocomplete

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

@PublicPreview(byTheEndOf = "2021.06")
@Keep
interface AutocompleteSuggestionCallback {

    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(autocompleteSuggestion: AutocompleteSuggestion)

    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)
}
