/*
 * Lists result kinds. prepare sends their ordinals, so their order matters.
 */
package com.obsatro.online.sdk.search.data.autocomplete.query;

public enum ResultType {

    CATEGORY,
    BRAND
}
