/*
 * Serializable link to another point of interest by its string id, with a PoiRelationType for how
 * the two relate. The no-argument constructor leaves both fields null.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class RelatedPoi implements Serializable {
    private static final long serialVersionUID = 5883452550341800350L;
    public String id;
    public PoiRelationType relationType;

    public RelatedPoi(String id, PoiRelationType relationType) {
        this.id = id;
        this.relationType = relationType;
    }

    public RelatedPoi() {
    }

    public String getId() {
        return id;
    }

    public PoiRelationType getRelationType() {
        return relationType;
    }

    @Override
    public String toString() {
        return "RelatedPoi{" +
                "id='" + id + '\'' +
                ", relationType=" + relationType +
                '}';
    }
}
