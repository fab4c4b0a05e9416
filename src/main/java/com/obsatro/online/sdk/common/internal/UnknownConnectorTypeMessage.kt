/*
 * Builds, only when invoked, a message naming the connector type that was not recognized.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorTypeJsonModel

internal class UnknownConnectorTypeMessage(
    private val connectorType: ConnectorTypeJsonModel
) : () -> String {
    override fun invoke(): String {

        return "Unknown connector type received: $connectorType"
    }
}
