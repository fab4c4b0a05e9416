/*
 * An output stream that keeps no data and only counts bytes. setRequest picks the GraphRequest
 * that later writes are credited to. The first write for that request creates a ProgressNotifier
 * and stores it in progressMap, so returning to the request later continues its total.
 * batchedBytes sums every counted byte. setRequest therefore has to be called before writing, or
 * the bytes go uncounted.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Handler
import java.io.OutputStream

class RequestProgressOutputStream(private val handler: Handler) :
    OutputStream(),
    RequestTracker {
    private val progressMap: MutableMap<GraphRequest, ProgressNotifier>
    private var batchedBytes: Int
    private var currentProgress: ProgressNotifier? = null
    private var currentRequest: GraphRequest? = null

    init {
        this.progressMap = HashMap()
        batchedBytes = 0
    }

    fun addBytes(b: Long) {
        // With no current request, bytes are not counted anywhere, not even in batchedBytes.
        if (currentRequest == null) {
            return
        }
        if (currentProgress == null) {
            // Stored per request, so a later setRequest for the same request finds this notifier
            // again.
            currentProgress = ProgressNotifier(handler, currentRequest!!).also {
                progressMap[currentRequest!!] = it
            }
        }
        if (currentProgress != null) {
            currentProgress!!.progress += b
        }
        // A running total across all requests. toInt truncates values beyond the Int range.
        batchedBytes += b.toInt()
    }

    override fun setRequest(request: GraphRequest?) {
        this.currentRequest = request
        // null clears the current request, and later writes are ignored until another request is
        // set.
        this.currentProgress = if (request != null) progressMap[request] else null
    }

    override fun write(b: Int) {
        addBytes(1L)
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, off: Int, len: Int) {
        // Only len is counted. For example, write(buf, 10, 20) adds 20.
        addBytes(len.toLong())
    }
}
