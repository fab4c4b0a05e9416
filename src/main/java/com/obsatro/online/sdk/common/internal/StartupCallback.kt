/*
 * Reacts to feature-state callbacks, picking its behaviour from the type given at construction,
 * and hands JSON reading to FrameParser. Type 0 marks AppContextProvider as initialized, and type
 * 1 queues an SdkTask on the shared executor. Any other type installs the crash handler, uploads
 * stored crash shield reports as a single batch and, when the thread-check feature is on, loads
 * ThreadCheckListener. Each branch acts only when enabled is true.
 */
package com.obsatro.online.sdk.common.internal

import android.util.JsonReader
import android.util.Log
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class StartupCallback(
    val type: Int
) : ResultListener.Listener, FrameParser.Listener {
    override fun onStateChanged(enabled: Boolean) = when (type) {
        0 -> {
            if (enabled) {
                AppContextProvider.initialized = true
            }
            Unit
        }
        1 -> {
            if (enabled) {
                if (!CrashReporter.isTracked(RulesLoader::class.java)) {
                    try {
                        try {
                            // Exceptions thrown by execute are swallowed here, so only Throwables
                            // that are not Exceptions reach the outer catch and are reported
                            // against RulesLoader.
                            AppContextProvider.getExecutor().execute(SdkTask(0))
                        } catch (e: Exception) {
                            // scheduling failures are ignored
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(RulesLoader::class.java, e)
                    }
                }
            }
            Unit
        }
        else -> {
            if (enabled) {
                // Holding the lock makes the check and the install of CrashHandler.instance one
                // step, so two concurrent calls cannot both wrap the default handler.
                synchronized(CrashHandler.lock) {
                    if (ReportingSettings.isEnabled()) {
                        CrashHandler.Companion.sendPendingReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w(CrashHandler.TAG, "Already enabled!")
                    } else {
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // The new handler is given the previous default handler when it is
                        // constructed.
                        val handler = CrashHandler(defaultHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                if (ResultListener.isEnabled(ResultListener.Feature.CrashShield)) {
                    CrashShieldState.enabled = true
                    if (ReportingSettings.isEnabled() && !SdkUtils.isRestricted()) {
                        // Upload the stored crash shield reports as one batch
                        val directory: File? = InstrumentFiles.getDirectory()
                        val files: Array<File> = if (directory == null) {
                            emptyArray()
                        } else {
                            // A missing directory and a null result from listFiles both give an
                            // empty array, so no requests are built.
                            directory.listFiles(ReportFileFilter(0)) ?: emptyArray()
                        }
                        val requests = ArrayList<ApiRequest>()
                        for (file in files) {
                            val report = InstrumentReport(file)
                            if (report.isValid()) {
                                val params = JSONObject()
                                // A JSONException skips only this report, and the remaining
                                // reports are still queued.
                                try {
                                    params.put("crash_shield", report.toString())
                                    // For an app id of 123, the path becomes "123/instruments".
                                    val path = String.format("%s/instruments", AppContextProvider.getAppId())
                                    val callback = ReportCallback(report, 2)
                                    requests.add(ApiRequest.newPostRequest(null, path, params, callback))
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // No batch is sent when no valid report produced a request.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            Validator.requireNotEmpty(batch)
                            BatchTask(batch).executeOnExecutor(AppContextProvider.getExecutor())
                        }
                    }
                    // CrashReporter is switched on only here, after the stored reports have been
                    // queued, and only when the crash shield feature is on.
                    CrashReporter.enabled = true
                }
                if (ResultListener.isEnabled(ResultListener.Feature.ThreadCheck)) {
                    // Reading the field initializes the thread check class
                    ThreadCheckListener.state
                }
            }
            Unit
        }
    }
    override fun read(reader: JsonReader): Any? = FrameParser.parse(reader)
}
