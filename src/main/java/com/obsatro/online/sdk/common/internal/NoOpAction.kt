package com.obsatro.online.sdk.common.internal

/**
 * An action that performs no operation when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Stands in where a callback must be supplied but should have no effect.
     */
    override fun invoke() {
        // Empty - no operation
    }
}
