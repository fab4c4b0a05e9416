/*
 * Lists the segment kinds: category, brand or plain text.
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

public enum SegmentType {
    CATEGORY,
    BRAND,
    PLAINTEXT
}
