package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.common.internal.EmptyList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.internal.UnmodifiableListIterator;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The class represents a geometry search API response.
 */
public class GeometrySearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {
    private static final long serialVersionUID = 679720644655215359L;

    /**
     * Summary of the response details.
     */
    public Summary summary;
    /**
     * Array of result objects.
     */
    public GeometrySearchResult[] results;

    /**
     * @return list of results in the response to a query, empty if there are none
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImmutableList<GeometrySearchResult> getResults() {
        // A null array and a zero-length array both give the shared empty list, so callers never
        // receive null.
        if (hasResults()) {
            return ImmutableList.fromArray(results);
        }
        UnmodifiableListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
        // The cast through the raw ImmutableList type lets one shared untyped empty instance serve
        // as a typed list. It has no elements, so no element of the wrong type can ever be read
        // from it.
        return (ImmutableList<GeometrySearchResult>) (ImmutableList) EmptyList.EMPTY;
    }

    /**
     * @return the summary of the response
     */
    public Summary getSummary() {
        return summary;
    }

    /**
     * Return whether the response has some results.
     *
     * @return true if there are any results in the response
     */
    public boolean hasResults() {
        // The array is public and may be replaced or left null, so it is checked on every call.
        return (results != null && results.length > 0);
    }

    @Override
    public String toString() {
        // Arrays.toString shows the elements instead of the array identity, and prints "null" for
        // a null array.
        return StringBuilders.finish(
                StringBuilders.create("GeometrySearchResponse{summary=")
                        .append(summary)
                        .append(", results="),
                Arrays.toString(results),
                '}');
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        // Calls the visitor overload for GeometrySearchResponse, so each batch item reaches its
        // type-specific handler.
        visitor.visit(this);
    }
}
