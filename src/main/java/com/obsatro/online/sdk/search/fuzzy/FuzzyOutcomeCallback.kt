/*
 * Receives a fuzzy search result: onSuccess takes the FuzzyOutcome, and onError takes the
 * SearchException that describes the failure.
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.SearchException

@Keep
@PublicPreview(byTheEndOf = "2021.06")
interface FuzzyOutcomeCallback {

    @PublicPreview(byTheEndOf = "2021.06")
    fun onSuccess(fuzzyOutcome: FuzzyOutcome)

    @PublicPreview(byTheEndOf = "2021.06")
    fun onError(error: SearchException)
}
