/*
 * Routes three callback roles through one class. The mode value picks what onEnabledChanged does:
 * mode 0 sets a settings flag, mode 1 starts analytics, and any other mode collects stored error
 * reports and sends them. apply turns a passed Throwable into a database timeout failure, and
 * parseEntry reads one JSON object into a Frame.
 */
package com.obsatro.online.sdk.common.internal

import android.util.JsonReader
import org.json.JSONArray
import java.io.File

class CallbackHandler(val mode: Int) : FeatureChecker.Callback,
    CursorReader.CursorCallback, FrameParser.Callback {
    override fun onEnabledChanged(enabled: Boolean) {
        // Only a true value acts, so in no mode does false clear anything.
        when (mode) {
            0 -> {
                if (enabled) {
                    SdkSettings.featureEnabled = true
                }
            }
            1 -> {
                // This is skipped when the crash reporter already tracks the analytics class. A
                // throw from enabling or starting is reported against that class instead of
                // propagating.
                if (
                    enabled &&
                    !CrashReporter.isTracked(AnalyticsManager::class.java)
                ) {
                    try {
                        AnalyticsManager.enabled = true
                        AnalyticsManager.start()
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(AnalyticsManager::class.java, e)
                    }
                }
            }
            else -> {
                if (
                    enabled &&
                    SdkState.isReportingEnabled() &&
                    !EmptyResult.isRestricted()
                ) {
                    val reportDir = AnalyticsLogger.reportDir()
                    // A missing report directory yields an empty array, so the send below still
                    // runs with an empty JSON array.
                    val recentReports: Array<File> =
                        if (reportDir == null) arrayOf() else reportDir.listFiles(ErrorReportFilter())
                    val errorReportFiles = mutableListOf<ErrorReportFile>()
                    for (report in recentReports) {
                        val errorReportFile = ErrorReportFile(report)
                        // Files whose data or timestamp came out null are left out of both the
                        // upload and the list handed to the upload callback.
                        if (errorReportFile.data != null && errorReportFile.timestamp != null) {
                            errorReportFiles.add(errorReportFile)
                        }
                    }

                    // Sorting newest-first before the cap means that with 1500 readable reports,
                    // the 1000 most recent are sent, while the callback still receives all 1500.
                    errorReportFiles.sortWith(DescendingTimestampComparator())

                    val errorReportData = JSONArray()

                    // Only the first 1000 sorted reports are sent
                    for (i in errorReportFiles.indices) {
                        if (i >= 1000) {
                            break
                        }
                        errorReportData.put(errorReportFiles[i])
                    }

                    AnalyticsLogger.send(
                        "error_reports",
                        errorReportData,
                        ErrorReportUploadCallback(
                            errorReportFiles
                        )
                    )
                }
            }
        }
    }

    /**
     * This always throws, and the argument must be a Throwable or the cast fails first.
     */
    override fun apply(second: Any?): Any {
        val th = (second as Throwable)
        throw DbTimeoutException("Timed out while trying to open db.", th)
    }

    override fun parseEntry(reader: JsonReader): Any {
        val syncDbEntryBuilder = Frame.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped so extra fields do not stop parsing, and a null name fails
            // with a NullPointerException.
            when (reader.nextName()) {
                "frames" -> syncDbEntryBuilder.frames = FrameParser.parseArray(reader, FrameListParser(5))
                "importance" -> syncDbEntryBuilder.importance = reader.nextInt()
                "name" -> syncDbEntryBuilder.name = reader.nextString() ?: throw NullPointerException("Null name")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return syncDbEntryBuilder.build()
    }

}
