/*
 * Wraps a connector type string in an inline value class, so it is serialized as the bare JSON
 * string rather than as an object. The companion lists known types, but any other string still
 * decodes without error, so code that matches against these constants must also handle values it
 * does not recognise.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class ConnectorTypeJsonModel(
    val connectorType: String,
) {
    companion object {
        /**
         * A decoded value equals one of these constants only when the wrapped strings match
         * exactly, including letter case.
         */
        val STANDARD_HOUSEHOLD_COUNTRY_SPECIFIC = ConnectorTypeJsonModel("StandardHouseholdCountrySpecific")
        val IEC62196_TYPE1 = ConnectorTypeJsonModel("IEC62196Type1")
        val IEC62196_TYPE1_CCS = ConnectorTypeJsonModel("IEC62196Type1CCS")
        val IEC62196_TYPE2_CABLE_ATTACHED = ConnectorTypeJsonModel("IEC62196Type2CableAttached")
        val IEC62196_TYPE2_OUTLET = ConnectorTypeJsonModel("IEC62196Type2Outlet")
        val IEC62196_TYPE2_CCS = ConnectorTypeJsonModel("IEC62196Type2CCS")
        val IEC62196_TYPE3 = ConnectorTypeJsonModel("IEC62196Type3")
        val CHADEMO = ConnectorTypeJsonModel("Chademo")
        val GBT20234_PART2 = ConnectorTypeJsonModel("GBT20234Part2")
        val GBT20234_PART3 = ConnectorTypeJsonModel("GBT20234Part3")
        val IEC60309_AC3_PHASE_RED = ConnectorTypeJsonModel("IEC60309AC3PhaseRed")
        val IEC60309_AC1_PHASE_BLUE = ConnectorTypeJsonModel("IEC60309AC1PhaseBlue")
        val IEC60309_DC_WHITE = ConnectorTypeJsonModel("IEC60309DCWhite")
        val TESLA = ConnectorTypeJsonModel("Tesla")
    }
}
