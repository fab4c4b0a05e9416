/*
 * Wraps a raw fuel type string from JSON; as an inline value class it serializes as the bare
 * string, not as an object.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class FuelTypeJsonModel(val content: String) {
    /**
     * Known values only; any other string still decodes, and equality compares content, so a
     * decoded "Petrol" equals PETROL.
     */
    internal companion object FuelTypeCompanion {
        val PETROL = FuelTypeJsonModel("Petrol")
        val LPG = FuelTypeJsonModel("LPG")
        val DIESEL = FuelTypeJsonModel("Diesel")
        val BIODIESEL = FuelTypeJsonModel("Biodiesel")
        val DIESEL_FOR_COMMERCIAL_VEHICLES = FuelTypeJsonModel("DieselForCommercialVehicles")
        val E85 = FuelTypeJsonModel("E85")
        val LNG = FuelTypeJsonModel("LNG")
        val CNG = FuelTypeJsonModel("CNG")
        val HYDROGEN = FuelTypeJsonModel("Hydrogen")
        val ADBLUE = FuelTypeJsonModel("AdBlue")
    }
}
