package com.obsatro.online.sdk.common.internal

import timber.log.Timber

/**
 * The analytics events that the screens log. Firebase Analytics is not served here, so the events
 * go to the app's log.
 */
object AnalyticsLogger {
    fun logEvent(name: String) {
        Timber.i("analytics event %s", name)
    }
}
