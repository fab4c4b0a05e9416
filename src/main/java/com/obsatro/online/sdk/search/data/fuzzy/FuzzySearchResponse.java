/*
 * Carries the summary and result array of a fuzzy search, with error and trackingId inherited from
 * ServiceBaseResponse. accept lets batch code handle it through a visitor. getResults never
 * returns null, because it first replaces a null array with an empty one.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.Arrays;

public class FuzzySearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {

	private static final long serialVersionUID = -1656606735618946150L;
	
    public FuzzySearchResult[] results;

    public Summary summary;

    public FuzzySearchResponse() {
        super();
    }

    public FuzzySearchResponse(Summary summary, FuzzySearchResult[] results) {
        super();
        this.summary = summary;
        this.results = results;
    }

    public com.obsatro.online.sdk.common.internal.ImmutableList<FuzzySearchResult> getResults(){      
      if (results==null)
      {
    	// The empty array is written back to the field, so after this call toString prints
    	// results=[] instead of results=null.
    	results = new FuzzySearchResult[0];
      }
      return  com.obsatro.online.sdk.common.internal.ImmutableList.copyOf(results);
    }

    public Summary getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        return "FuzzySearchResponse{" +
                "summary=" + summary +
                ", results=" + Arrays.toString(results) +
                ", error=" + error +
                ", trackingId='" + trackingId + '\'' +
                '}';
    }

  @Override
  public void accept(BatchableSearchResponseVisitor visitor) {
    // Calls the visit overload whose parameter type is FuzzySearchResponse.
    visitor.visit(this);
  }
}
