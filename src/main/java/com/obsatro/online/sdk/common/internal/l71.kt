/*
 * Runnable that downloads JSON from url and stores the string under kid in result. When it
 * finishes, it signals condition while holding lock, so a thread waiting on that condition wakes
 * up.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URL
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class l71(
    val url: URL,
    val result: Ref.ObjectRef<String>,
    val kid: String,
    val lock: java.util.concurrent.locks.ReentrantLock,
    val condition: java.util.concurrent.locks.Condition
) : Runnable {
    override fun run() {
        val connection = url.openConnection() as java.net.HttpURLConnection
        try {
            val content = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            val keyJson = JSONObject(content)
            result.element = keyJson.optString(kid)
        } catch (e: Exception) {
            // On failure, result keeps its previous element and only a debug log line is written.
            android.util.Log.d(m71::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            // Signalling in finally wakes the waiter on both success and error; the lock must be
            // held to call signal.
            lock.withLock {
                condition.signal()
            }
        }
    }
}
