/*
 * Returns the same fixed message on every call.
 */
package com.obsatro.online.sdk.common.internal

internal object UnmappedConnectorLambda : () -> String {
    override fun invoke(): String {

        return "Unable to map ConnectorType, returning null ConnectorDetails."
    }
}
