/*
 * Immutable name and image URL pair with value-based equality and copy.
 */
package com.obsatro.online.sdk.common.internal

data class SeekerProfile(
        val name: String,
        val imageUrl: String,
)
