/*
 * Forwards upload progress to the request's callback when that callback is a
 * FormBuilder.ProgressCallback. The caller updates bytesSent and totalBytes and then calls
 * reportProgress. A report is made only when bytesSent has grown past the last reported count and
 * totalBytes is positive.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Handler

internal class ProgressNotifier(
    private val handler: Handler?,
    private val request: FormBuilder
) {
    var bytesSent = 0L
    var totalBytes = 0L
    var lastReportedBytes = 0L

    private val sequenceId: Long

    init {
        SdkValidator.checkSdkInitialized()
        sequenceId = AppContextProvider.progressThreshold.get()
    }

    fun reportProgress() {
        val progress = bytesSent
        if (progress > lastReportedBytes) {
            val totalLength = totalBytes
            val listener = request.callback
            val callback = listener as? FormBuilder.ProgressCallback ?: return
            if (totalLength > 0) {
                val report = Runnable {
                    callback.onProgress()
                }
                // Without a handler the callback runs on the calling thread.
                if (handler?.post(report) == null) {
                    callback.onProgress()
                }
                // Recording the reported count means a repeat call with no new bytes does nothing.
                lastReportedBytes = bytesSent
            }
        }
    }
}
