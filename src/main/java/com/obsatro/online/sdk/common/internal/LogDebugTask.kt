/*
 * A (String) -> Unit whose invoke ignores the tag and does nothing.
 */
package com.obsatro.online.sdk.common.internal

class LogDebugTask(private val messageProvider: () -> Any?,e: Throwable?) : (String) -> Unit {
    override fun invoke(tag: String) {
        // No-op.
    }
}
