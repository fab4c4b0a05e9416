/*
 * Holds the segments of an autocomplete result, which are empty by default.
 */
package com.obsatro.online.sdk.common.internal

data class AutocompleteResult(val segments: List<Any> = emptyList())
