/*
 * Routes several callback entry points through one object. Each method casts target to the type it
 * needs, and apply picks its branch by caseId. Branch 2 of apply POSTs a gzip-compressed JSON body
 * over HTTP and turns the outcome into a result holding a status code, a redirect location or the
 * parsed reply. Any other caseId groups cursor rows into sets keyed by their first column. The
 * other methods count down a latch, cancel a future, fetch a writable database, run a call, and
 * load a weights file whose tensors are renamed before each listed g31.b entry gets a rule built
 * on them.
 */
package com.obsatro.online.sdk.common.internal

import android.database.Cursor
import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * The branches of DispatchHandler (the same target and caseId) that serve other libraries' internals: the
 * data-transport upload, a cursor grouping, latches, futures and the model weights file. Those
 * libraries' classes stand nowhere in the tree, so this file stays out of the build.
 */
class DispatchHandlerLibraryBranches(val target: Any, val caseId: Int) :
    z80.a,
    zv1.a,
    jn1.a,
    dq,
    v71,
    j71,
    ch.c {

    /**
     * caseId and target must agree. caseId 2 needs an oj target and an oj.a argument, and any
     * other caseId needs a mutable map target and a Cursor argument. A mismatch fails with
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        when (caseId) {
            2 -> {
                val oj1 = target as oj
                val u = o as oj.a
                val a = u.a
                val tag = fv0.d("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", a))
                }
                val httpURLConnection = u.a.openConnection() as HttpURLConnection
                httpURLConnection.connectTimeout = 30000
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the target's g field.
                httpURLConnection.readTimeout = oj1.g
                httpURLConnection.doOutput = true
                // Redirects are not followed, so 301, 302 and 307 reach the check further down and
                // are returned with their Location header.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.7")
                )
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val str = u.c
                // The API key header is sent only when the request carries one in c.
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
                }
                // Only failures while sending the request body are turned into status codes
                try {
                    // The nested use blocks close the gzip stream before the output stream, so the
                    // gzip trailer is written before the body ends. ConnectException and
                    // UnknownHostException are caught ahead of their supertype IOException, so
                    // they give 500. An n30 or any other IOException gives 400.
                    httpURLConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                            oj1.a.a(BufferedWriter(OutputStreamWriter(gZIPOutputStream)), u.b)
                        }
                    }
                } catch (e: ConnectException) {
                    fv0.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return oj.b(500, null, 0L)
                } catch (e: UnknownHostException) {
                    fv0.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return oj.b(500, null, 0L)
                } catch (e: n30) {
                    fv0.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return oj.b(400, null, 0L)
                } catch (e: IOException) {
                    fv0.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return oj.b(400, null, 0L)
                }
                // Reading the response code makes the connection send the request and wait for the
                // reply. The body has to be fully written before this point.
                val responseCode = httpURLConnection.responseCode
                val statusTag = fv0.d("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                fv0.a(
                    httpURLConnection.getHeaderField("Content-Type"),
                    "CctTransportBackend",
                    "Content-Type: %s"
                )
                fv0.a(
                    httpURLConnection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s"
                )
                // Example: 200 reads and parses the body, 404 returns with its code alone, and 307
                // skips both and falls through to the Location branch.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return oj.b(responseCode, null, 0L)
                    }
                    val inputStream = httpURLConnection.inputStream
                    // The gzip decoder is used only when the reply's Content-Encoding header says
                    // gzip, which the Accept-Encoding header allows the server to send. Both use
                    // blocks close the stream.
                    return inputStream.use {
                        (if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) GZIPInputStream(
                            inputStream
                        ) else inputStream).use { qf2 ->
                            val build = ru0.a(BufferedReader(InputStreamReader(qf2))).a
                            oj.b(responseCode, null, build)
                        }
                    }
                }
                // Only redirect codes reach here. The result carries the Location header as a URL
                // and 0 in its last slot.
                return oj.b(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = target as MutableMap<Long, MutableSet<jn1.b>>
                val cursor = o as Cursor
                // Rows with the same first-column id share one set, which is created the first
                // time that id appears. Example: rows (5,a,b), (5,c,d) and (7,e,f) give id 5 two
                // entries and id 7 one, if jn1.b tells them apart.
                while (cursor.moveToNext()) {
                    val j = cursor.getLong(0)
                    val set = map.getOrPut(j) {
                        HashSet()
                    }
                    val string = cursor.getString(1)
                    val string2 = cursor.getString(2)
                    set.add(jn1.b(string, string2))
                }
                return null
            }
        }
    }

    /**
     * Every completed request counts the latch down once, whatever its outcome, and the argument
     * is never read.
     */
    override fun d(request: rw1): Any? {
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }

    fun e(): Any {
        return (target as jo1).writableDatabase
    }

    override fun execute(): Any? {
        return (target as b50).e()
    }

    override fun f(request: rw1) {
        val defaultLeaderFollowFuture = target as ScheduledFuture<*>

        // cancel(false) lets a run that is already under way finish and only stops one that has
        // not started.
        defaultLeaderFollowFuture.cancel(false)
    }

    override fun a(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = target as List<g31.b>

        // Weights file: little-endian JSON length, JSON of name -> shape, then float data per sorted name
        var weights: HashMap<String, lw0>? = null
        // When hr.b(l42) is true the file is not read at all. A Throwable goes to hr.a, while an
        // Exception from reading or parsing is swallowed. Either way weights stays null.
        if (!hr.b(l42::class.java)) {
            try {
                try {
                    val stream = FileInputStream(file)
                    // available() is taken as the file's whole size, and readFully then fills
                    // exactly that many bytes.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        // Example: a header of 10 puts the JSON in bytes 4 to 13 and the first
                        // tensor's data at offset 14.
                        val jsonLength = header.int
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val count = names.length()
                            val keys = Array<String>(count) { names.getString(it) }
                            // The names are sorted so tensors are read in sorted-name order, the
                            // order their data follows in the file.
                            keys.sort()
                            val result = HashMap<String, lw0>()
                            var complete = true
                            for (key in keys) {
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                var size = 1
                                for (i in shape.indices) {
                                    shape[i] = shapeArray.getInt(i)
                                    // Example: shape [2,3] gives size 6, so 24 bytes of
                                    // little-endian floats are read.
                                    size *= shape[i]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // A tensor that runs past the file's end drops the whole result,
                                // not just that entry.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = lw0(shape)
                                buffer.asFloatBuffer().get(tensor.c, 0, size)
                                result[key] = tensor
                                offset = end
                            }
                            if (complete) {
                                weights = result
                            }
                        }
                    }
                } catch (unused: Exception) {
                }
            } catch (th: Throwable) {
                hr.a(l42::class.java, th)
            }
        }

        var hashMap: HashMap<String, lw0>? = null
        if (weights != null) {
            var mapping: Map<String, String>? = null
            if (!hr.b(a31::class.java)) {
                try {
                    mapping = a31.n
                } catch (th: Throwable) {
                    hr.a(a31::class.java, th)
                    mapping = null
                }
            }
            val renamed = HashMap<String, lw0>()
            var complete = true
            for ((name, tensor) in weights) {
                // Without a mapping the first name ends the loop and no map is built. With a
                // mapping, listed names take their mapped key and the others keep their own. If
                // two names map to one key, the tensor that comes later in iteration order is
                // kept.
                val key = if (mapping == null) null else if (mapping.containsKey(name)) mapping[name] else name
                if (key == null) {
                    complete = false
                    break
                }
                renamed[key] = tensor
            }
            if (complete) {
                hashMap = renamed
            }
        }

        var model: a31? = null
        if (hashMap != null) {
            try {
                // An Exception from the constructor leaves model null, so no entry gets a rule.
                model = a31(hashMap, null)
            } catch (unused: Exception) {
                model = null
            }
        }
        if (model != null) {
            // Each entry gets its own h31 over the shared model, passed to g31.b.b with its c and
            // the key a_d_rule. Example: a "x" and d "y" give "x_y_rule".
            for (b in slaves) {
                val str = b.d
                val h31 = h31(b, model)
                g31.b.b(b.c, "${b.a}_${str}_rule", h31)
            }
        }
    }
}
