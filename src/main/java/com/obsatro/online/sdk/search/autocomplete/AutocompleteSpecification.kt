/*
 * Bundles an autocomplete request: the required term and language, plus optional engine and
 * location descriptors, put together through the nested Builder. The converter maps it to the
 * data-layer query, where a null descriptor leaves its fields unset.
 */
package com.obsatro.online.sdk.search.autocomplete

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

@PublicPreview(byTheEndOf = "2021.06")
@Keep
public data class AutocompleteSpecification internal constructor(
    val term: String,
    val language: String,
    val searchEngineDescriptor: AutocompleteSearchEngineDescriptor?,
    val locationDescriptor: AutocompleteLocationDescriptor?
) {
    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    public class Builder(
        private val term: String,
        private val language: String
    ) {
        /**
         * Stays null unless set. The query's limit and result types are then null, not the engine
         * descriptor's default limit of 5.
         */
        private var searchEngineDescriptor: AutocompleteSearchEngineDescriptor? = null

        private var locationDescriptor: AutocompleteLocationDescriptor? = null

        public fun build() = AutocompleteSpecification(
            term = term,
            language = language,
            searchEngineDescriptor = searchEngineDescriptor,
            locationDescriptor = locationDescriptor
        )

        /**
         * Each call replaces the previous descriptor. Nothing is merged, unlike country codes
         * inside the location builder.
         */
        public fun locationDescriptor(locationDescriptor: AutocompleteLocationDescriptor) = apply {
            this.locationDescriptor = locationDescriptor
        }

        public fun searchEngineDescriptor(autocompleteSearchEngineDescriptor: AutocompleteSearchEngineDescriptor) = apply {
            this.searchEngineDescriptor = autocompleteSearchEngineDescriptor
        }
    }

}
