/*
 * Carries an autocomplete reply: the context descriptor and an array of results. Both are held in
 * public fields and exposed through getters. getResults never returns null and falls back to a
 * shared empty list when the array is absent.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.EmptyList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.autocomplete.response.ContextDescriptor;

import java.io.Serializable;
import java.util.Arrays;

public class AutocompleteSearchResponse extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -5550889803549447477L;

    public ContextDescriptor contextDescriptor;

    public AutocompleteSearchResult[] results;

    public AutocompleteSearchResponse() {
    }

    public AutocompleteSearchResponse(ContextDescriptor contextDescriptor, AutocompleteSearchResult[] results) {
        this.contextDescriptor = contextDescriptor;
        this.results = results;
    }

    public ContextDescriptor getContextDescriptor() {
        return contextDescriptor;
    }

    @SuppressWarnings("unchecked")
    public ImmutableList<AutocompleteSearchResult> getResults() {
        // The raw cast lets the untyped shared EMPTY stand in for a typed list. Otherwise the
        // array is passed to ImmutableList.copyOf.
        return results == null ? (ImmutableList<AutocompleteSearchResult>) (ImmutableList) EmptyList.EMPTY
                : ImmutableList.copyOf(results);
    }

    @Override
    public String toString() {

        return "AutocompleteSearchResponse{" +
                "contextDescriptor=" + contextDescriptor +
                ", results=" + Arrays.toString(results) +
                '}';
    }
}
