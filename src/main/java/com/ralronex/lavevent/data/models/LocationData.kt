/*
 * Mutable, serializable place record; every field starts null until it is set.
 */
package com.ralronex.lavevent.data.models

import java.io.Serializable

class LocationData : Serializable {
    var latitude: Double? = null
    var longitude: Double? = null
    var locationName: String? = null
    var subLocation: String? = null
}
