/*
 * Logging helper that takes message lambdas. Info messages are evaluated at once and written
 * through Timber. Debug and error messages are handed to LogDebugTask and LogErrorTask, with an
 * optional throwable for errors.
 */
package com.obsatro.online.sdk.common.internal

import java.util.regex.Pattern
import timber.log.Timber

object LogHelper {
    private val innerClassRegex = Pattern.compile("(\\$\\d+)+$")

    fun logDebug(message: () -> Any?) {
        LogDebugTask(message, null)
    }

    fun logInfo(message: () -> Any?) {
        Timber.i(message().toString())
    }

    fun logError(throwable: Throwable? = null, message: () -> Any?) {
        LogErrorTask(message, throwable)
    }
}
