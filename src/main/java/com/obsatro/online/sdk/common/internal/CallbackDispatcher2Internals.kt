package com.obsatro.online.sdk.common.internal

// Kept out of the build. CallbackDispatcher2's branches for other libraries' internals (OkHttp's
// event listener factory, Firebase messaging's token bundle and wakeful intent, the data transport
// cursor, the crash report file, a bundle forwarder) and its branch for ProgressHost, moved here
// from CallbackDispatcher2.kt: the types they implement and cast to stand nowhere in the tree, and
// no built line passes these kinds (SdkException4, kept out too, passes kind 0 to onResult).

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import java.io.IOException

class CallbackDispatcher2Internals(@JvmField val target: Any?, @JvmField val type: Int) : FeatureChecker.ResultListener,
    ChatApi.Callback, CursorRepository.CursorHandler, BundleConsumer, ReportLifecycle<Any, Any>, ResultCallback2, ReportRunnable,
    EventListener.Factory
{
    override fun onComplete(task : ReportTask) {
        when (type)
        {
            // Type 6 expects an Intent, and every other type expects a TokenViewModel.
            6 -> IntentCompletion.complete(target as Intent)
        }
    }
    override fun create(call: Call): EventListener = _UtilJvmKt.a((target as EventListener?), call)

    @Throws(IOException::class)
    override fun then(task: ReportTask): Any? {
        target as TokenProvider
        // A null bundle fails with SERVICE_NOT_AVAILABLE. Keys are tried in order:
        // registration_id, then unregistered, then error.
        val bundle = task.getRawResult() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var responseId = bundle.getString("registration_id")
        if (responseId == null) {
            responseId = bundle.getString("unregistered")
            if (responseId == null) {
                val responseError = bundle.getString("error")
                // "RST" maps to INSTANCE_ID_RESET, and any other error text becomes the exception
                // message. With no error key the bundle is logged and SERVICE_NOT_AVAILABLE is
                // thrown.
                if ("RST" == responseError) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (responseError != null) {
                    throw IOException(responseError)
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
        return responseId
    }

    override fun apply(value: Any?): Any? {
        val h=target as CursorRepository
        val database=value as SQLiteDatabase
        // Both statements run on the database passed as value. Dropped-event rows are cleared,
        // then the upload time from h.clock is written into the SQL text as a number.
        database.compileStatement("DELETE FROM log_event_dropped").use { it.execute() }
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + h.clock.getTime())
            .use { it.execute() }
        return null
    }

    // Does nothing when disabled. A report file is saved only when both cause and stackTrace
    // exist, and exceptions are swallowed.
    override fun onResult(enabled: Boolean) {
        val apiLabel = target as String?
        if (!enabled) return

        try {
            val reportFile =  ErrorReportFile(apiLabel)
            if (reportFile.cause != null) {
                if (reportFile.stackTrace != null) {
                   AnalyticsLogger.saveFile(
                        reportFile.fileName,
                        reportFile.toString()
                    )
                }
            }
        } catch (e: Exception) {
        }
    }
    override fun accept(bundle: Bundle) {
        (target as BundleForwarder).consumer.accept(bundle)
    }
    override fun onChanged(value: Any?) {
        when (type)
        {
            8 -> {
                target as ProgressHost
                value as Boolean
            }
        }
    }
}
