package com.obsatro.online.sdk.common.internal

import org.jivesoftware.smackx.ping.PingFailedListener
import timber.log.Timber

/** Logs a failed server ping; the reconnection manager handles the rest. */
class ie2 : PingFailedListener {
    override fun pingFailed() {
        Timber.d("Ping failed")
    }
}
