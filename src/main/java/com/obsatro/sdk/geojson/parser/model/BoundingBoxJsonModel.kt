/*
 * Wraps a bbox coordinate array in a serializable inline value class whose toString prints the
 * array's contents.
 */
package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class BoundingBoxJsonModel(val coordinates: DoubleArray) {

    override fun toString(): String =
        "BoundingBoxJsonModel(coordinates=${coordinates.contentToString()})"
}
