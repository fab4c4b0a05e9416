package com.obsatro.online.sdk.common.internal

/** An area of a geometry search request, as the request body carries it (see [SearchJson]). */
interface GeometryJsonModel
