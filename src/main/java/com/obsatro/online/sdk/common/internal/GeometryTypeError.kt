/*
 * Lazily builds the debug message for an unrecognised geometry type.
 */
package com.obsatro.online.sdk.common.internal

class GeometryTypeError(private val geometryType: Geometry) : () -> String {

    override fun invoke(): String = "Unknown geometry type received: $geometryType"
}
