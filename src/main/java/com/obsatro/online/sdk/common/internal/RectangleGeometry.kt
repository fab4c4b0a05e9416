/*
 * A Geometry variant described only by one bounding box.
 */
package com.obsatro.online.sdk.common.internal

data class RectangleGeometry(val boundingBox: GeoBoundingBox) : Geometry()
