/*
 * Holds one autocomplete suggestion as a list of segments, exposed both as a public field and
 * through getSegments.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.search.data.autocomplete.response.Segment;

import java.io.Serializable;
import java.util.List;

public class AutocompleteSearchResult implements Serializable {

    private static final long serialVersionUID = 8143306885191972149L;

    @Keep
    public List<Segment> segments;

    public AutocompleteSearchResult() {
    }

    public AutocompleteSearchResult(List<Segment> segments) {
        this.segments = segments;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    @Override
    public String toString() {
        return "AutocompleteSearchResult{" +
                "segments=" + segments +
                '}';
    }
}
