/*
 * A data class pairing a list of if0 values with an optional bf0 that defaults to null.
 */
package com.obsatro.online.sdk.common.internal

data class GeometryCollection(
    val geometries: List<if0>,
    override val boundingBox: bf0? = null
) : if0, df0
