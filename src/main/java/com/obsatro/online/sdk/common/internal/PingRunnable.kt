/*
 * Runs one of two actions chosen by id: id 0 throws a NullPointerException, and any other id
 * records a one-time install ping. For the ping, the first argument is cast to a Context and the
 * package name to a String. A per-application key in the named SharedPreferences tells whether the
 * ping was already sent. Each guarded block is skipped while CrashShieldHandler reports its class
 * as crashing, and throwables inside those blocks go to handleThrowable instead of leaving run.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import java.io.Serializable

internal class PingRunnable(
    private val componentOne: Any?,
    private val preferenceName: String,
    private val packageName: Serializable,
    private val id: Int
) : Runnable {
    override fun run() {
        when(id) {
            0 -> throw NullPointerException()
            else -> {
                // These casts run outside the try blocks, so arguments of other types throw
                // ClassCastException out of run.
                val context = componentOne as Context
                val applicationId = packageName as String
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessing::class.java)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE.
                        val sharedPreferences = context.getSharedPreferences(preferenceName, 0)
                        // Each application id gets its own key; a stored 0, or no value at all,
                        // means the ping has not been recorded yet.
                        val pingKey = applicationId + "pingForOnDevice"
                        // Send the install event only if it was never sent before.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            if (!CrashShieldHandler.isObjectCrashing(RemoteEventSender::class.java)) {
                                try {
                                    RemoteEventSender.sendEvents(
                                        RemoteEventSender.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(RemoteEventSender::class.java, e)
                                }
                            }
                            // The timestamp is written even when sending was skipped or threw, so
                            // the send is attempted at most once per key.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            // apply saves asynchronously; the write does not block this thread.
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(OnDeviceProcessing::class.java, e)
                    }
                }
            }
        }
    }
}
