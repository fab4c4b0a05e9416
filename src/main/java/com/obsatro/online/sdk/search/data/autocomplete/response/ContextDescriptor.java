/*
 * Describes the context of an autocomplete reply: the input query text and an optional geographic
 * bias. Both are public fields with plain getters, and toString quotes the query text.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import java.io.Serializable;

public class ContextDescriptor implements Serializable {


    public String inputQuery;
    public GeoBias geoBias;
    private static final long serialVersionUID = 629559329852236742L;

    public ContextDescriptor() {
    }

    public ContextDescriptor(String inputQuery, GeoBias geoBias) {
        this.inputQuery = inputQuery;
        this.geoBias = geoBias;
    }

    public GeoBias getGeoBias() {
        return geoBias;
    }

    public String getInputQuery() {
        return inputQuery;
    }

    @Override
    public String toString() {
        return "ContextDescriptor{" +
                "inputQuery='" + inputQuery + '\'' +
                ", geoBias=" + geoBias +
                '}';
    }
}
