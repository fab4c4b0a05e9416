/*
 * Immutable holder for one plainText string, with data-class equality, hashing and copy.
 */
package com.obsatro.online.sdk.common.internal

data class AutocompleteSegmentPlainText(
    val plainText: String
)
