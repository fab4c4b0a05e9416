package com.obsatro.online.sdk.common.internal

/** A circle of a geometry search request. */
interface CircleGeometryJsonModel : GeometryJsonModel
