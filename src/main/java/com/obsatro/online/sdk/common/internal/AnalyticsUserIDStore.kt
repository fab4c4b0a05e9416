/*
 * Reads an analytics user ID from default shared preferences into memory once, using
 * double-checked locking: the volatile loaded flag skips the lock after the first load, and the
 * write lock lets only one thread read preferences.
 */
package com.obsatro.online.sdk.common.internal

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIDStore {
    val TAG = AnalyticsUserIDStore::class.java.simpleName
    val lock = ReentrantReadWriteLock()
    var userId: String? = null

    @Volatile
    var loaded = false

    fun loadUserId() {
        if (loaded) {
            return
        }

        lock.writeLock().lock()
        try {
            // Checked again under the lock because another thread may have finished loading while
            // this one waited.
            if (loaded) {
                return
            }
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            val result = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            // This is null when the key is absent, yet loaded still becomes true, so it is not
            // retried.
            userId = result
            loaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }

}
