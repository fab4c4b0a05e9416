package com.obsatro.online.sdk.search.vehicle

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * It encapsulates the characteristics that specify a combustion powered vehicle.
 *
 * @property fuelSet A [Set] of [FuelType] values representing the supported fuels of a vehicle.
 * @constructor Creates an [CombustionVehicleDescriptor] object and sets its values.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class CombustionVehicleDescriptor(val fuelSet: Set<FuelType>) {

    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    class Builder {
        /**
         * Stays empty unless fuelSet() is called, so build() then yields a descriptor listing no
         * fuels.
         */
        private var fuelSet: Set<FuelType> = setOf()

        /**
         * A [Set] of [FuelType]s from which a list of compatible supported fuels will be built for
         * the subsequent searches.
         *
         * Default value: empty.
         */
        fun fuelSet(fuelSet: Set<FuelType>) = apply {
            // Copies the caller's set so that later changes to it cannot alter this builder or a
            // descriptor already built from it.
            this.fuelSet = fuelSet.toSet()
        }

        /**
         * Builds immutable [CombustionVehicleDescriptor] instance with provided parameters.
         *
         * @return A [CombustionVehicleDescriptor] object.
         */
        fun build() = CombustionVehicleDescriptor(fuelSet)
    }
}
