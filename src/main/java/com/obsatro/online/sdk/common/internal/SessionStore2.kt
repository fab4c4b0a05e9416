/*
 * Keeps session state for the whole process in a singleton: flags, an optional sensor manager and
 * device-info provider, a shake detector, and a session id that is created on first use.
 */
package com.obsatro.online.sdk.common.internal

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionStore2 {
    var deviceInfo: DeviceInfoProvider? = null
    val sessionLogger = ShakeDetector()
    @Volatile
    var initialized = false
    val isEnabled = AtomicBoolean(true)
    val isStarted = AtomicBoolean(false)
    var sensorManager: SensorManager? = null
    var sessionId: String? = null

    @JvmStatic
    fun getOrCreateSessionId(): String? {
        // Returns null without creating an id while CrashReporter tracks this class. Any throwable
        // is reported and also gives null. Otherwise the id is generated once and then reused.
        if (CrashReporter.isTracked(SessionStore2::class.java)) {
            return null
        }
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (th: Throwable) {
            CrashReporter.reportCrash(SessionStore2::class.java, th)
            return null
        }
    }
}
