/*
 * Handles one activity resume at a given time by making sure a session exists, moving its end time
 * forward, and scheduling an inactivity timer when no foreground activity is counted. It then
 * works out the seconds since the last active time and logs a time-spent event when settings
 * allow. Finally it notifies the session.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import java.util.concurrent.TimeUnit

internal class ActivityResumeTask(
    private val timestamp: Long,
    private val activityName: String,
) : Runnable {

    override fun run() {

        if (SessionTracker.currentSession == null) {
            SessionTracker.currentSession =
                ActivitySession(
                    timestamp, null
                )
        }
        // Record the timestamp as the latest end of the session
        SessionTracker.currentSession?.apply {
            endTime = timestamp
        }

        // The inactivity timer is scheduled only when the foreground count is zero or below.
        if (SessionTracker.foregroundActivityCount.get() <= 0) {
            val inactivityTask = InactivityTimerTask(
                timestamp, activityName
            )
            // The future is stored while holding SessionTracker.lock, so this write is serialized
            // with other code that synchronizes on that lock.
            synchronized(SessionTracker.lock) {
                // The delay is loginRetries seconds from the cached settings, or 60 when those
                // settings or that value are absent.
                SessionTracker.scheduledTask =
                    SessionTracker.executor
                        .schedule(
                            inactivityTask,
                            (AppSettingsManager
                                .getCachedSettings(SdkConfig.getApplicationId())
                                ?.loginRetries
                                ?: 60).toLong(),
                            TimeUnit
                                .SECONDS
                        )
            }
        }

        // The gap is in whole seconds. For example, lastActiveTime 10000 ms and timestamp 25500 ms
        // give 15. With no recorded time, the gap is 0 and no event is logged.
        val lastInteractionTime = SessionTracker.lastActiveTime.let {
            if (it > 0) {
                (timestamp - it) / 1000
            } else {
                0L
            }
        }

        val context = SdkConfig.getApplicationContext()
        val settings = AppSettingsManager.fetchSettings(SdkConfig.getApplicationId(), false)
        if (settings != null && settings.viewTimeLoggingEnabled && lastInteractionTime > 0) {
            val logger = EventLogger(context)
            val params = Bundle(1)
            params.putCharSequence("fb_aa_time_spent_view_name", activityName)
            logger.logEvent("fb_aa_time_spent_on_view", lastInteractionTime, params)
        }

        SessionTracker.currentSession?.onActivityResumed()
    }
}
