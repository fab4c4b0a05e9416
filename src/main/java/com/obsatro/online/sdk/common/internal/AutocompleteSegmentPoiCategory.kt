/*
 * Pairs a PoiCategory with the alternative name it was matched by.
 */
package com.obsatro.online.sdk.common.internal

internal data class AutocompleteSegmentPoiCategory(
    val poiCategory: PoiCategory,
    val matchedAlternativeName: String = ""
)
