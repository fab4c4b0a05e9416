package com.obsatro.online.sdk.common.internal

/**
 * Additional details about a given connector
 *
 * @property connectorType type of the connector
 * @property ratedPower rated power of a given connector
 * @property current rated current of a given connector
 * @property currentType connector's current type
 * @property voltage connector's voltage
 */
data class ConnectorDetails(
    val connectorType: ConnectorType,
    val ratedPower: Power? = null,
    val current: ElectricCurrent? = null,
    val currentType: CurrentType? = null,
    val voltage: Voltage? = null
)
