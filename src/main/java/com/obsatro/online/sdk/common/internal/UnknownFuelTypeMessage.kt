/*
 * Builds, on call, message text that names an unrecognized fuel type by wrapping the raw content
 * in FuelTypeJsonModel.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.FuelTypeJsonModel

class UnknownFuelTypeMessage(private val fuelTypeContent: String) : () -> String {
    override fun invoke(): String {
        return "Unknown fuel type received: ${FuelTypeJsonModel(fuelTypeContent)}"
    }
}
