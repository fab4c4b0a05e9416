/*
 * Serializable brand model that holds only a required name string.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandJsonModel(
    val name: String,
) {
    internal companion object
}
