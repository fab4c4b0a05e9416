/*
 * Serializable response of an along-route search, holding a summary and an array of results, with
 * error and trackingId inherited from the base response. getResults never returns null: it
 * substitutes a shared empty list when the array is unset.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.internal.EmptyImmutableList;
import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.Arrays;

public class AlongRouteSearchResponse extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -4036463980784549910L;

    public Summary summary;
    public AlongRouteSearchResult[] results;

    public Summary getSummary() { return summary; }

    public ImmutableList<AlongRouteSearchResult> getResults() {
        return results == null
                ? (ImmutableList<AlongRouteSearchResult>) (ImmutableList) EmptyImmutableList.EMPTY
                : ImmutableList.copyOf(results);
    }

    @Override
    public String toString() {
        return "AlongRouteSearchResponse{"
                + "summary=" + summary
                + ", results=" + Arrays.toString(results)
                + ", error=" + error
                + ", trackingId='" + trackingId + '\''
                + '}';
    }
}
