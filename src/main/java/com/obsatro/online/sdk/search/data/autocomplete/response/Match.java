/*
 * Marks one matched span as an offset and a length. Both are plain ints, which stay 0 when the
 * no-argument constructor is used. Matches groups these spans for the input query.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

public class Match implements Serializable {

    private static final long serialVersionUID = -7313011695325717829L;
    public int offset;
    public int length;

    public Match() {
    }

    public Match(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return "Match{" +
                "offset=" + offset +
                ", length=" + length +
                '}';
    }
}
