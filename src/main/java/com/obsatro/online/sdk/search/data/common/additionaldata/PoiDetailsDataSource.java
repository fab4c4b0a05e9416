/*
 * DataSource subtype that adds a source name, settable only through its two-argument constructor,
 * which also fills the inherited id field directly; getId returns that same field.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

public class PoiDetailsDataSource extends DataSource {
    private String sourceName;

    @Override
    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public PoiDetailsDataSource() {
    }

    public PoiDetailsDataSource(String id, String sourceName) {
        this.id = id;
        this.sourceName = sourceName;
    }
}
