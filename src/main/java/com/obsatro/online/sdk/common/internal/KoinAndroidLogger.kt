/*
 * Writes Koin log messages to Android's Log under the [Koin] tag, at the priority that matches
 * each message's level.
 */
package com.obsatro.online.sdk.common.internal

import android.util.Log

/**
 * Simple Koin Logger
 */
class KoinAndroidLogger2(level: LogLevel = LogLevel.INFO) : AbstractLogger(level) {
    override fun write(msg: String, level: LogLevel) {
        // Messages below the configured level in enum order are dropped. NONE messages are written
        // as errors.
        if (this.level <= level) {
            when (level) {
                LogLevel.DEBUG -> Log.d(TAG, msg)
                LogLevel.INFO -> Log.i(TAG, msg)
                LogLevel.ERROR -> Log.e(TAG, msg)
                LogLevel.NONE -> Log.e(TAG, msg)
            }
        }
    }

    private companion object {
        private const val TAG = "[Koin]"
    }
}
