/*
 * Wraps the array of Match spans for the input query. getInputQuery returns the array itself, and
 * toString prints its elements through Arrays.toString.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;
import java.util.Arrays;

public class Matches implements Serializable {

    private static final long serialVersionUID = -6825553319505795609L;

    public Match[] inputQuery;

    public Matches() {
    }

    public Matches(Match[] inputQuery) {
        this.inputQuery = inputQuery;
    }

    public Match[] getInputQuery() {
        return inputQuery;
    }

    @Override
    public String toString() {
        return "Matches{" +
                "inputQuery=" + Arrays.toString(inputQuery) +
                '}';
    }
}
