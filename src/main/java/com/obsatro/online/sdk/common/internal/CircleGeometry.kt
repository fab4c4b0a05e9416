/*
 * A circle-shaped Geometry given by a GeoPoint position and Distance radius.
 */
package com.obsatro.online.sdk.common.internal

data class CircleGeometry(
    @JvmField val position: GeoPoint,
    @JvmField val radius: Distance
) : Geometry()
