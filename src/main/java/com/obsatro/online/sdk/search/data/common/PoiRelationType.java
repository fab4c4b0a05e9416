/*
 * The values RelatedPoi.relationType can take.
 */
package com.obsatro.online.sdk.search.data.common;

public enum PoiRelationType {
    CHILD, PARENT, ALL
}
