/*
 * Serializable base for data sources, holding just an id that subclasses assign directly through
 * the public field.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

import java.io.Serializable;

public class DataSource implements Serializable {
    private static final long serialVersionUID = -5144331712865773518L;
    public String id;

    public String getId() {
        return id;
    }

    public DataSource() {
    }

    public DataSource(String id) {
        this.id = id;
    }
}
