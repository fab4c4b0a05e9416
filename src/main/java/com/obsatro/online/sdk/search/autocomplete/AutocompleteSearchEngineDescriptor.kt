package com.obsatro.online.sdk.search.autocomplete

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.autocomplete.entity.ResultType

@PublicPreview(byTheEndOf = "2021.06")
@Keep
public data class AutocompleteSearchEngineDescriptor internal constructor(
    /**
     * Maximum number of responses that will be returned
     * Default: 5
     */
    val limit: Int,

    /**
     * Suggestion types to be returned
     */
    val resultTypes: List<ResultType>
) {

    private companion object {
        private const val AUTOCOMPLETE_DEFAULT_RESULT_LIMIT = 5
    }

    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    public class Builder {

        /**
         * Used when limit is never called, giving 5.
         */
        private var limit = AutocompleteSearchEngineDescriptor.AUTOCOMPLETE_DEFAULT_RESULT_LIMIT

        private var resultTypes: List<ResultType> = mutableListOf()

        /**
         * @param limit - Maximum number of responses that will be returned. Default: 5.
         */
        public fun limit(limit: Int) = apply {
            // Not validated; zero or negative values are passed on unchanged.
            this.limit = limit
        }

        public fun build() = AutocompleteSearchEngineDescriptor(
            limit = limit,
            resultTypes = resultTypes
        )

        public fun resultTypes(resultTypes: List<ResultType>) = apply {
            // Copied, so later changes to the caller's list do not reach the builder. Each call
            // replaces the earlier list rather than adding to it.
            this.resultTypes = resultTypes.toList()
        }
    }
}
