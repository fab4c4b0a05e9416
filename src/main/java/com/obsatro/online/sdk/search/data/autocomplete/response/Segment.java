/*
 * Describes one piece of an autocomplete suggestion: its SegmentType, its text value, the Match
 * spans found in it, an id and any matched alternative name. Every field is public and may be
 * null, because the no-argument constructor leaves them unset. toString wraps the string fields in
 * quotes, so a null one prints as 'null'.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

public class Segment implements Serializable {


    private static final long serialVersionUID = -2537613274633851350L;
    public SegmentType type;
    public String value;
    public Matches matches;
    public String id;
    public String matchedAlternativeName;

    public Segment() {
    }

    public Segment(SegmentType type, String value, Matches matches, String id, String matchedAlternativeName) {
        this.type = type;
        this.value = value;
        this.matches = matches;
        this.id = id;
        this.matchedAlternativeName = matchedAlternativeName;
    }

    public String getId() {
        return id;
    }

    public String getMatchedAlternativeName() {
        return matchedAlternativeName;
    }

    public Matches getMatches() {
        return matches;
    }

    public SegmentType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Segment{" +
                "type=" + type +
                ", value='" + value + '\'' +
                ", matches=" + matches +
                ", id='" + id + '\'' +
                ", matchedAlternativeName='" + matchedAlternativeName + '\'' +
                '}';
    }
}
