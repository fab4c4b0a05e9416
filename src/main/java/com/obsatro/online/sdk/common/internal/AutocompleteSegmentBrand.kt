/*
 * Holds a single Brand value as an immutable data class, so two instances with equal brands
 * compare equal.
 */
package com.obsatro.online.sdk.common.internal

data class AutocompleteSegmentBrand(
    val brand: Brand
)
