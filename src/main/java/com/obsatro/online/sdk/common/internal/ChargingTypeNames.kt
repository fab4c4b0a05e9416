/*
 * Maps connector and fuel type values to the name strings held in the JSON model classes,
 * returning null and logging a debug line for any value not listed.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorTypeJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.FuelTypeJsonModel

object ChargingTypeNames {
    @JvmStatic
    fun connectorTypeName(connectorType: ConnectorType): String? = when (connectorType) {
        // The when compares by equals and stops at the first match, so ConnectorType(0) is tested
        // before all named constants and wins if one of them equals it.
        ConnectorType(0)                                  -> ConnectorTypeJsonModel.b
        ConnectorType.IEC62196_TYPE1                      -> ConnectorTypeJsonModel.c
        ConnectorType.IEC62196_TYPE1_CCS                  -> ConnectorTypeJsonModel.d
        ConnectorType.IEC62196_TYPE2_CABLE_ATTACHED       -> ConnectorTypeJsonModel.e
        ConnectorType.IEC62196_TYPE2_OUTLET               -> ConnectorTypeJsonModel.f
        ConnectorType.IEC62196_TYPE2_CCS                  -> ConnectorTypeJsonModel.g
        ConnectorType.IEC62196_TYPE3                      -> ConnectorTypeJsonModel.h
        ConnectorType.CHADEMO                             -> ConnectorTypeJsonModel.i
        ConnectorType.GBT20234_PART2                      -> ConnectorTypeJsonModel.j
        ConnectorType.GBT20234_PART3                      -> ConnectorTypeJsonModel.k
        ConnectorType.IEC60309_AC3_PHASE_RED              -> ConnectorTypeJsonModel.l
        ConnectorType.IEC60309_AC1_PHASE_BLUE             -> ConnectorTypeJsonModel.m
        ConnectorType.IEC60309_DC_WHITE                   -> ConnectorTypeJsonModel.n
        ConnectorType.TESLA                               -> ConnectorTypeJsonModel.o
        else                                              -> {
            // The message is passed as a lambda to DebugLog.logDebug, and the null return means
            // callers must be ready for a missing name.
            DebugLog.logDebug(DebugLog.instance) { "Unknown connector type received: $connectorType" }
            null
        }
    }

    @JvmStatic
    fun fuelTypeName(fuelType: FuelType): String? = when (fuelType) {
        // Follows the same first-match order as connectorTypeName, with FuelType(0) tested before
        // the named fuel constants.
        FuelType(0)                               -> FuelTypeJsonModel.b
        FuelType.LPG                              -> FuelTypeJsonModel.c
        FuelType.DIESEL                           -> FuelTypeJsonModel.d
        FuelType.BIODIESEL                        -> FuelTypeJsonModel.e
        FuelType.DIESEL_FOR_COMMERCIAL_VEHICLES   -> FuelTypeJsonModel.f
        FuelType.E85                              -> FuelTypeJsonModel.g
        FuelType.LNG                              -> FuelTypeJsonModel.h
        FuelType.CNG                              -> FuelTypeJsonModel.i
        FuelType.HYDROGEN                         -> FuelTypeJsonModel.j
        FuelType.ADBLUE                           -> FuelTypeJsonModel.k
        else                                      -> {
            // Unknown fuel types are handled as unknown connector types are: one debug line, then
            // null.
            DebugLog.logDebug(DebugLog.instance) { "Unknown fuel type received: $fuelType" }
            null
        }
    }
}
