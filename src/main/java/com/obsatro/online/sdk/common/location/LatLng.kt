package com.obsatro.online.sdk.common.location

import java.io.Serializable

/**
 * A position in degrees, as the search SDK's models and LatLngBias hold it.
 */
data class LatLng(val latitude: Double = 0.0, val longitude: Double = 0.0) : Serializable
