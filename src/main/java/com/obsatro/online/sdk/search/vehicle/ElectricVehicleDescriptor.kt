package com.obsatro.online.sdk.search.vehicle

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * It encapsulates the characteristics that specify an electric powered vehicle.
 *
 * @property connectorTypes A [Set] that represents the connector types of the vehicle.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class ElectricVehicleDescriptor(val connectorTypes: Set<String>)
