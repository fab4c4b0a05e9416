/*
 * Runs one deferred action chosen by kind, casting first and second to the types that branch
 * expects. A mismatch throws ClassCastException from run. Most branches return early when
 * CrashReporter.isTracked is true for their target, and they pass caught Throwables to reportCrash
 * instead of letting them escape.
 */
package com.obsatro.online.sdk.common.internal

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.util.Log
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Runs one of several deferred tasks, selected by [kind], on its two arguments.
 */
class TaskRunner(
        @JvmField val kind: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Runnable {

    /**
     * The argument becomes first and the fixed string becomes second. Because run calls
     * commit(second, first), the fixed string is the preference key and the argument is the stored
     * value.
     */
    constructor(value: String) : this(1, value, "com.facebook.appevents.UserDataStore.internalUserData")

    override fun run() {
        // Kinds 0 to 5 are mapped explicitly, and every other value, including negatives, falls
        // through to completeWithResult.
        when (kind) {
            0 -> publish(first as Context, second as String)
            1 -> commit(second as String, first as String)
            2 -> scanWorker(first as DeviceInfoProvider, second as TimerTask)
            3 -> purchaseHistoryQuerierInvokeInManager(first as PurchaseHistoryQuerier, second as Runnable)
            4 -> onJobDone(first as JobInfoSchedulerService, second as JobParameters)
            5 -> dispatchEvent(first as Map.Entry<*, *>, second as Event)
            else -> completeWithResult(first as FirebaseMessaging, second as CompletionSource)
        }
    }

    private fun completeWithResult(messaging: FirebaseMessaging, completion: CompletionSource) {
        try {
            // An Exception thrown while getting or setting the result goes to setException, so it
            // does not escape run. Errors still propagate.
            completion.setResult(messaging.a())
        } catch (e: Exception) {
            completion.setException(e)
        }
    }

    private fun publish(context: Context, applicationId: String) {
        val sdk = SdkCore
        if (CrashReporter.isTracked(sdk)) return
        try {
            try {
                val identifiers = IdentifierProvider.fromContext(context)
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                // For example, applicationId "123" gives the key "123ping".
                val pingKey = applicationId + "ping"
                // A value of 0, the default, means no ping time has been recorded yet.
                val lastPing = sharedPreferences.getLong(pingKey, 0L)
                val postParams: JSONObject = try {
                    EventParams.buildEvent(EventParams.EventType.MOBILE_INSTALL_EVENT, identifiers,
                            AttributionFinder.getAttributionIdService(context), SdkCore.eventUsageFlag(context), context)
                } catch (e: JSONException) {
                    // The wrapping SdkException is caught by the inner catch below and discarded.
                    throw SdkException("An error occurred while publishing install.", e)
                }
                // For example, "123" becomes the graph path "123/activities".
                val endpoint = String.format("%s/activities", applicationId)
                val request = ApiRequest.newPostRequest(null, endpoint, postParams, null)
                // The ping time is stored only after the first successful publish.
                if (lastPing == 0L && request.execute().error == null) {
                    val editor = sharedPreferences.edit()
                    editor.putLong(pingKey, System.currentTimeMillis())
                    editor.apply()
                }
            } catch (e: Exception) {
                // Publishing failures are ignored.
            }
        } catch (e: Throwable) {
            // Exceptions are swallowed by the inner catch, so this catch only sees non-Exception
            // Throwables such as Errors.
            CrashReporter.reportCrash(sdk, e)
        }
    }

    private fun commit(key: String, value: String) {
        if (CrashReporter.isTracked(UserDataPrefs::class.java)) return
        try {
            // The store is initialized lazily, before sharedPreferences is first touched.
            if (!UserDataPrefs.initialized.get()) {
                UserDataPrefs.initStore()
            }
            UserDataPrefs.sharedPreferences.edit().putString(key, value).apply()
        } catch (e: Throwable) {
            CrashReporter.reportCrash(UserDataPrefs::class.java, e)
        }
    }

    private fun scanWorker(indexer: DeviceInfoProvider, indexingTask: TimerTask) {
        if (CrashReporter.isTracked(DeviceInfoProvider::class.java)) return
        try {
            try {
                // The previous timer is cancelled first so that this indexer has only one
                // repeating schedule started from here.
                indexer.indexingTimer?.cancel()
                indexer.lastIndex = null
                val timer = Timer()
                // The task runs immediately and then every 1000 ms. Timer throws
                // IllegalStateException for a TimerTask that was already scheduled, and the catch
                // below logs it.
                timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                indexer.indexingTimer = timer
            } catch (e: Exception) {
                Log.e(DeviceInfoProvider.TAG, "Error scheduling indexing job", e)
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(DeviceInfoProvider::class.java, e)
        }
    }

    private fun purchaseHistoryQuerierInvokeInManager(querier: PurchaseHistoryQuerier,
            queryPurchaseHistoryRunnable: Runnable) {
        if (CrashReporter.isTracked(PurchaseHistoryQuerier::class.java)) return
        try {
            // The callee receives a new ArrayList copy of the records taken at this moment, not
            // the querier's own list.
            querier.queryPurchaseHistoryInternal(ArrayList(querier.purchaseHistoryRecords), queryPurchaseHistoryRunnable)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(PurchaseHistoryQuerier::class.java, e)
        }
    }

    /**
     * Only the entry's key is used, cast to EventHandler, and its value is ignored.
     */
    private fun dispatchEvent(entry: Map.Entry<*, *>, event: Event) {
        (entry.key as EventHandler).handle(event)
    }

    private fun onJobDone(jobService: JobService, params: JobParameters) {
        // Passing false tells the scheduler not to reschedule this job.
        jobService.jobFinished(params, false)
    }
}
