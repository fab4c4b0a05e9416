/*
 * Passes a message to the subclass's write only when its level is at or above the configured
 * level.
 */
package com.obsatro.online.sdk.common.internal

abstract class AbstractLogger(val level: LogLevel = LogLevel.INFO) {

    fun debug(msg: String) = logIfEnabled(msg, LogLevel.DEBUG)

    fun logIfEnabled(msg: String, msgLevel: LogLevel) {
        if (level <= msgLevel) write(msg, msgLevel)
    }

    fun isEnabledFor(lvl: LogLevel) = level <= lvl

    abstract fun write(msg: String, msgLevel: LogLevel)
}
