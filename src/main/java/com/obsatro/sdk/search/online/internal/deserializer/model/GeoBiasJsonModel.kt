/*
 * Describes a search bias as a geographic point with a radius, read from JSON.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeoBiasJsonModel(
    val position: GeoPointJsonModel,
    val radius: Double
) {
    internal companion object GeoBiasCompanion

    /**
     * Prints the position under the label coordinate rather than its field name.
     */
    override fun toString(): String =
        "GeoBiasJsonModel(coordinate=${position}, radius=$radius)"
}
