package com.obsatro.online.sdk.search.vehicle

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
enum class FuelType {

    /**
     * For petrol-based fuels.
     */
    PETROL,

    /**
     * For liquefied petroleum gas (a mixture of propane and butane).
     */
    LPG,

    /**
     * For diesel fuels.
     */
    DIESEL,

    /**
     * For biodiesel fuels.
     */
    BIODIESEL,

    /**
     * For the so called "blue-tec".
     */
    DIESEL_FOR_COMMERCIAL_VEHICLES,

    /**
     * For a blend of 85% ethanol and 15% gasoline.
     */
    E85,

    /**
     * For liquefied natural gas.
     */
    LNG,

    /**
     * For compressed natural gas.
     */
    CNG,

    /**
     * For hydrogen fuels.
     */
    HYDROGEN,

    /**
     * For AdBlue additive used in diesel vehicles to reduce emissions.
     */
    ADBLUE
}
