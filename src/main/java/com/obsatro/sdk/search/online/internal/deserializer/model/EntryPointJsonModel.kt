/*
 * Holds one entry point read from JSON: its type and its geographic position.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class EntryPointJsonModel(
    val type: EntryTypeJsonModel,
    val position: GeoPointJsonModel,
)
