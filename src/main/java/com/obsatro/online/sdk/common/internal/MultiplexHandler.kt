/*
 * Implements several callback interfaces in one class, with the constructor's type number
 * selecting what apply and setEnabled do; readJson and getInstallerName ignore it. In apply, type
 * 3 queries distinct transport contexts that have events and hands the cursor to a new type 4
 * handler, which builds one descriptor per row; type 0 returns null, and all other types merge
 * column 0 blobs into one byte array. In setEnabled, type 1 queues a settings callback and starts
 * an async load, while other types switch TrackingFeature on or off, each guarded by CrashGuard.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import com.google.firebase.FirebaseCommonRegistrar
import java.util.ArrayList

class MultiplexHandler(private val type: Int) : ResultListener.Callback, CursorReader.CursorCallback, EventListener.Callback, ResultCallback, FrameParser.Callback {

    override fun readJson(reader: JsonReader): Any? {
        return FrameParser.parse(reader)
    }

    override fun getInstallerName(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // An unknown installer, reported as null by the package manager, yields an empty string; a
        // known one goes through FirebaseCommonRegistrar.safeValue.
        return installerPackageName?.let { FirebaseCommonRegistrar.safeValue(it) } ?: ""
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> null
            3 -> {
                val database = input as SQLiteDatabase
                // withCursor gets a type 4 handler as its callback, so the rows are read by the
                // row branch below; the empty argument array matches the query having no
                // placeholders.
                CursorReader.withCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    MultiplexHandler(4)
                ) as List<*>
            }
            4 -> {
                // Builds one context descriptor per row: backend name, priority, optional Base64 extras
                val cursor = input as Cursor
                val contexts = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = ContextDescriptor.builder()
                    builder.setBackendName(cursor.getString(1))
                    // Column indexes follow the SELECT order: 1 is backend_name, 2 priority, 3
                    // extras; column 0 (_id) is not read.
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is Base64.DEFAULT.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    contexts.add(builder.build())
                }
                contexts
            }
            else -> {
                // Concatenates the blobs of column 0 into one array
                val cursor = input as Cursor
                val chunks = ArrayList<ByteArray>()
                // Two passes: the first totals the sizes so the result is allocated once, e.g.
                // blobs of 3 and 5 bytes give an 8-byte array.
                var totalChunkBytes = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    totalChunkBytes += blob.size
                }

                val merged = ByteArray(totalChunkBytes)
                var offset = 0
                for (i in 0 until chunks.size) {
                    val chunk = chunks[i]
                    // Each chunk is copied right after the previous one, keeping row order: in the
                    // example the 5-byte blob starts at offset 3.
                    System.arraycopy(chunk, 0, merged, offset, chunk.size)
                    offset += chunk.size
                }
                merged
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        when (type) {
            1 -> {
                if (enabled) {
                    // For type 1 only enabling acts and false does nothing; a blocked feature is
                    // skipped, and any Throwable is reported to CrashGuard instead of propagating.
                    if (!CrashGuard.isBlocked(AutoMatchingFeature::class.java)) {
                        try {
                            AppSettingsLoader.pendingCallbacks.add(AutoMatchingSettingsCallback())
                            // The callback is already in pendingCallbacks when loadAsync is
                            // called.
                            AppSettingsLoader.loadAsync()
                        } catch (e: Throwable) {
                            CrashGuard.report(AutoMatchingFeature::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (!CrashGuard.isBlocked(TrackingFeature::class.java)) {
                        try {
                            // Both branches use the same guard and set the same flag, differing
                            // only in the value.
                            TrackingFeature.enabled.set(true)
                        } catch (e: Throwable) {
                            CrashGuard.report(TrackingFeature::class.java, e)
                        }
                    }
                } else {
                    if (!CrashGuard.isBlocked(TrackingFeature::class.java)) {
                        try {
                            TrackingFeature.enabled.set(false)
                        } catch (e: Throwable) {
                            CrashGuard.report(TrackingFeature::class.java, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Events are ignored for every type.
     */
    override fun onEvent(event: NativeComponentTask) {
    }
}
