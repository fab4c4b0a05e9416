/*
 * Serializable category model that carries only a required integer id.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CategoryJsonModel(
    val id: Int,
) {
    internal companion object
}
