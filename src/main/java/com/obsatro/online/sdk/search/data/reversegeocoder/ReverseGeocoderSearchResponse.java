/*
 * Response body holding an API version, a summary and an array of address results, plus the error
 * and tracking id inherited from ServiceBaseResponse. It takes part in batch responses by
 * dispatching itself to a BatchableSearchResponseVisitor.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.internal.EmptyImmutableList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.internal.StringBuilders;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.Arrays;

public class ReverseGeocoderSearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {

    private static final long serialVersionUID = 875678962756627404L;

    /**
     * Version of the Search API.
     */
    public String version;

    /**
     * Response summary object.
     */
    public Summary summary;

    /**
     * Array of result objects.
     */
    public ReverseGeocoderFullAddress[] addresses;

    public Summary getSummary() {
        return summary;
    }

    @SuppressWarnings("unchecked")
    public ImmutableList<ReverseGeocoderFullAddress> getAddresses() {
        // A null array and an empty array both count as no results and yield the shared empty
        // list; otherwise a list is built from the array via copyOf. The cast through the raw type
        // lets the shared EMPTY constant be returned under this element type, which is why the
        // unchecked warning is suppressed.
        if (hasResults()) {
            return ImmutableList.copyOf(addresses);
        }
        return (ImmutableList<ReverseGeocoderFullAddress>) (ImmutableList) EmptyImmutableList.EMPTY;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasResults() {
        return addresses != null && addresses.length > 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringBuilders.newBuilder("ReverseGeocoderSearchResponse{version='");
        StringBuilders.appendQuoted(sb, version, '\'', ", summary=");
        sb.append(summary);
        sb.append(", addresses=").append(Arrays.toString(addresses));
        sb.append(", error=").append(error);
        sb.append(", trackingId='");
        return StringBuilders.appendClosing(sb, trackingId, '\'', '}');
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        // Passing this with its concrete static type makes the compiler pick the visitor's visit
        // overload for this class.
        visitor.visit(this);
    }
}
