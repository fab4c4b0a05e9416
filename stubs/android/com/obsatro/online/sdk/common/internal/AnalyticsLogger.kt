// Stand-in for the app's analytics events, which went to Firebase Analytics (not served by any
// registry): each event is written to the log and sent nowhere. Only the member the screens call.
package com.obsatro.online.sdk.common.internal

import android.util.Log

object AnalyticsLogger {
    fun logEvent(name: String) {
        Log.i("Analytics", name)
    }
}
