package com.obsatro.online.sdk.common.internal

import java.util.Collections
import java.util.WeakHashMap

/** Crash report manager for the library. */
object CrashReporter {
    /** Objects that have crashed; held weakly. */
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /**
     * While false, reportCrash returns at once, so no object becomes tracked and nothing is logged
     * or sent.
     */
    @JvmField
    var enabled = false

    /**
     * Report crash exception from the specified object.
     *
     * @param o Object that crashed; it is tracked from now on, see isTracked().
     * @param t Exception to be reported.
     */
    @JvmStatic
    fun reportCrash(o: Any, t: Throwable?) {
        if (!enabled) {
            return
        }
        // Tracked even when reporting settings are off, so isTracked turns true and callers that
        // check it stop running.
        trackedObjects.add(o)
        if (ReportingSettings.isReportingEnabled()) {
            ErrorLogger.log(t)
            ErrorReport(t, ErrorReportType.CrashShield).send()
        }
    }

    /**
     * @return true if this object has already crashed and was reported.
     */
    @JvmStatic
    fun isTracked(o: Any): Boolean = trackedObjects.contains(o)
}
