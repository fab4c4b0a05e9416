/*
 * A function taking a string whose invoke does nothing with its argument.
 */
package com.obsatro.online.sdk.common.internal

class LogTagLambda(private val tagProvider: () -> String, throwable: Throwable) : (String) -> Unit {
    override fun invoke(tag: String) {
        // Intentionally does nothing.
    }
}
