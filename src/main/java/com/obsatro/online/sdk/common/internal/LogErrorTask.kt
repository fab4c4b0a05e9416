package com.obsatro.online.sdk.common.internal

/**
 * Function that receives the log tag for an error.
 */
class LogErrorTask(
    private val tagProvider: () -> Any?,
    e: Throwable?
) : (String) -> Unit {

    override fun invoke(tag: String) {
        // only the logger instance is touched; nothing is written
        LogHelper
    }
}
