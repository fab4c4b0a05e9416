/*
 * Downloads a URL into a file on a background thread and calls the listener on the main thread
 * only after a complete, successful write. doInBackground returns true on success and false for
 * any Exception during download or write. It returns null when CrashReporter already tracks the
 * task or a non-Exception Throwable is reported.
 */
package com.obsatro.online.sdk.common.internal

import android.os.AsyncTask

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloadTask(
    val uriStr: String,
    val destFile: File,
    val onSuccess: OnSuccessListener
) : AsyncTask<String, Unit, Boolean?>() {

    interface OnSuccessListener {
        fun onSuccess(file: File)
    }

    override fun doInBackground(vararg args: String?): Boolean? {
        if (CrashReporter.isTracked(this)) {
            return null
        }
        try {
            try {
                val url = URL(uriStr)
                // The whole body goes into one buffer of this size; an unknown length of -1 reads
                // to the end instead.
                val lengthConnection = url.openConnection()
                val contentLength = lengthConnection.contentLength
                (lengthConnection as? HttpURLConnection)?.disconnect()

                // A second connection fetches the body. readFully throws EOFException if fewer
                // than contentLength bytes arrive, which leads to false.
                val stream = DataInputStream(url.openStream())
                val buffer = stream.use {
                    if (contentLength < 0) return@use it.readBytes()
                    val bytes = ByteArray(contentLength)
                    it.readFully(bytes)
                    bytes
                }

                // FileOutputStream replaces any existing contents of destFile.
                val output = DataOutputStream(FileOutputStream(destFile))
                output.use {
                    it.write(buffer)
                    it.flush()
                }

                return true
            } catch (e: Exception) {
                return false
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(this, e)
            return null
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (CrashReporter.isTracked(this)) {
            return
        }
        try {
            // A null result throws here and is reported by the outer catch, so the listener is
            // never called.
            val success = result!!
            if (CrashReporter.isTracked(this) || !success) {
                return
            }

            try {
                onSuccess.onSuccess(destFile)
            } catch (e: Throwable) {
                CrashReporter.reportCrash(this, e)
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(this, e)
        }
    }
}
