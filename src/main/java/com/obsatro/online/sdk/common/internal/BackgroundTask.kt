/*
 * Runs one of two background jobs chosen by the integer given last to the constructor, casting the
 * three untyped arguments to whatever that branch needs. Branch 0 passes a thread pool to an emoji
 * loading call and, on any failure, reports the error to a callback and shuts the pool down. Other
 * values fetch gatekeeper JSON through WorkerLooper, cache it in private preferences and always
 * clear WorkerLooper's loading flag at the end.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import androidx.emoji2.text.EmojiCompatInitializer
import org.json.JSONObject
import java.util.concurrent.ThreadPoolExecutor

/**
 * Each argument is typed Any? so one runnable can carry either branch's inputs; a mismatched
 * argument makes run throw ClassCastException.
 */
internal class BackgroundTask(
    private val requirement: Any?,
    private val contentUri: Any?,
    private val paint: Any?,
    private val styledText: Int
) : Runnable {

    override fun run() {
        // 0 loads the EmojiCompat font; any other value refreshes the app gatekeepers
        when (styledText) {
            0 -> {
                val inputLocales = requirement as EmojiCompatInitializer.b?
                val outRect = contentUri as androidx.emoji2.text.c.h?
                val editorInfo = paint as ThreadPoolExecutor
                try {
                    val resultState = androidx.emoji2.text.a.a(inputLocales!!.a)
                    if (resultState != null) {
                        val callback = resultState.a
                        val metadataRepo = callback as androidx.emoji2.text.f.b
                        synchronized(metadataRepo.d) {
                            metadataRepo.f = editorInfo
                        }
                        resultState.a.a(androidx.emoji2.text.d(outRect, editorInfo))
                        return
                    }
                    val e = RuntimeException(
                        "EmojiCompat font provider not available on this device."
                    )
                    // Thrown only to reach the catch below, so a missing font provider takes the
                    // same failure path as any other error.
                    throw e
                } catch (t: Throwable) {
                    outRect!!.a(t)
                    editorInfo.shutdown()
                }
            }
            else -> {
                val outRect = requirement as String
                val context = contentUri as Context
                val editorInfo = paint as String
                val existingSettingsFromDisk: JSONObject = WorkerLooper.fetchAppGateKeepers()
                // An empty JSON object leaves the cached preferences and lastFetchTime untouched,
                // but listeners are still notified.
                if (existingSettingsFromDisk.length() != 0) {
                    WorkerLooper.parseGateKeepers(outRect, existingSettingsFromDisk)
                    val sharedPrefsName =
                        context.getSharedPreferences(
                            "com.facebook.internal.preferences.APP_GATEKEEPERS",
                            Context.MODE_PRIVATE
                        )
                    // The JSON is stored under the key passed as the third constructor argument,
                    // and apply writes it asynchronously.
                    sharedPrefsName.edit()
                        .putString(editorInfo, existingSettingsFromDisk.toString())
                        .apply()
                    WorkerLooper.lastFetchTime = System.currentTimeMillis()
                }
                WorkerLooper.notifyListeners()
                WorkerLooper.isLoading.set(false)
            }
        }
    }
}
