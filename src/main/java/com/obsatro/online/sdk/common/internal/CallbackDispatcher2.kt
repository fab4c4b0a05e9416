package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import timber.log.Timber
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/**
 * One class serves many callback interfaces. The expected type of target depends on the method
 * called and, in onComplete and onChanged, on type. A mismatch throws ClassCastException.
 */
class CallbackDispatcher2(@JvmField val target: Any?, @JvmField val type: Int) : FeatureChecker.ResultListener,
    ChatApi.Callback, CursorRepository.CursorHandler, BundleConsumer, ReportLifecycle, ResultCallback2, ReportRunnable,
    EventListener.Factory
{
    override fun onComplete(task : ReportTask) {
        when (type)
        {
            // Type 6 expects an Intent, and every other type expects a TokenViewModel.
            6 -> IntentCompletion.complete(target as Intent)
            else -> {
                val viewModel = target as TokenViewModel

                    if (!task.isSuccessful())
                    {
                        Timber.w("Fetching FCM registration token failed " + task.getException())
                    } else {
                        val token : String? = task.getResult() as String?
                        Timber.d("FIREBASE TOKEN received")
                        // The token is stored before the server update is launched, and a null
                        // result is stored as is.
                        viewModel.preferences.storage.putString("fcm_token",token)

                        viewModel.coroutineScope.launch {
                            viewModel.updateFcmToken()
                        }

                    }
            }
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
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + h.clock.getTime())
            .execute()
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
            7 -> {
                val layout = (target as ActivityDetailActivity).findCachedView(R.id.progress) as FrameLayout
                ViewUtils.setVisible(layout, value as Boolean)
            }
            8 -> {
                target as ProgressHost
                value as Boolean
            }
            9 -> {
                val viewModel = target as StatusViewModel
                (value as ConnectionManager.Event).let {
                    // Only an Error whose message is exactly "timeout" relaunches initCall.
                    if(it is ConnectionManager.Event.Error && it.message =="timeout"){
                        Timber.d("SEND REQUEST HISTORY")
                        viewModel.coroutineScope.launch {
                            viewModel.initCall()
                        }
                    }
                }
            }
            11 -> (target as ExploreFragment).startLocationUpdates()
            else -> {
                val label = target as TextTarget
                // Uses the device locale. For example, 1234.5 shows as "1,234.5" under US English
                // and "1.234,5" under German.
                val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                label.setText(numberFormat.format(value as Double))
            }
        }
    }
}
