/*
 * Supplies a ServiceHolder that pairs the container's ServiceType set with one shared
 * ServiceSingleton, and gathers static helpers for unsigned addition, string building,
 * null-checked sequence iteration, flag reading and turning small int codes into names.
 */
package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.RecyclerView
import kotlin.UInt
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.sequences.Sequence

class CommonUtils : ComponentRegistrar {

    override fun getComponents(pl: ComponentContainer): ServiceHolder {
        val activityService = pl.getSet(ServiceType::class.java)
        var singleton = ServiceSingleton.instance
        // The instance is read once without locking and again inside the class-level lock, so
        // concurrent first calls create only one ServiceSingleton; without the second read, a
        // thread that waited on the lock would overwrite the instance another thread had just set.
        if (singleton == null) {
            synchronized(ServiceSingleton::class.java) {
                singleton = ServiceSingleton.instance
                if (singleton == null) {
                    singleton = ServiceSingleton()
                    ServiceSingleton.instance = singleton
                }
            }
        }
        return ServiceHolder(activityService, singleton)
    }

    companion object {
        @JvmStatic
        fun addUInt(ui: UInt, i: Int): UInt {
            // i.toUInt() keeps the bit pattern and the sum wraps modulo 2^32, so addUInt(5u, -1)
            // adds 4294967295u and returns 4u.
            return ui + i.toUInt()
        }

        @JvmStatic
        fun appendViewContent(view: RecyclerView, b: StringBuilder): String {
            // The caller's builder is mutated, so it keeps the appended text after the call; the
            // same holds for the other helpers that take a StringBuilder.
            b.append(view.z())
            return b.toString()
        }

        @JvmStatic
        fun concatWithInt(str: String, i: Int): String {
            return StringBuilder(str).append(i.toString()).toString()
        }

        @JvmStatic
        fun appendIntThenString(b: StringBuilder, i: Int, trace: String): String {
            return b.append(i.toString()).append(trace).toString()
        }

        @JvmStatic
        fun appendTwoStrings(b: StringBuilder, line: String, suffix: String): String {
            return b.append(line).append(suffix).toString()
        }

        @JvmStatic
        fun buildConcat(action: String, tag: String, traceId: String): StringBuilder {
            return StringBuilder(action).append(tag).append(traceId)
        }

        @JvmStatic
        fun sequenceIterator(
            seq: Sequence<*>?,
            seqParamName: String,
            transform: Function1<*, *>?,
            transformParamName: String
        ): Iterator<*> {
            // Each check throws NullPointerException naming the given parameter when its argument
            // is null, so seq!! below cannot fail.
            Intrinsics.checkNotNullParameter(seq, seqParamName)
            Intrinsics.checkNotNullParameter(transform, transformParamName)
            return seq!!.iterator()
        }

        @JvmStatic
        fun readBooleanFlag(field: Flags.BooleanFlagField, extensionRegistry: Int, parserFactory: String): Boolean {
            val value: Boolean? = field.get(extensionRegistry)
            // A null result throws with parserFactory as the expression named in the message.
            Intrinsics.checkNotNullExpressionValue(value, parserFactory)
            return value!!
        }

        @JvmStatic
        fun isTerminalCode(stage: Int): Boolean {
            // Codes 1 to 3 give false, 4 and 5 give true, and any other code throws
            // NullPointerException.
            return when (stage) {
                1 -> {
                    false
                }

                2 -> {
                    false
                }

                3 -> {
                    false
                }

                4 -> {
                    true
                }

                5 -> {
                    true
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun throwUnreachable(code: Int, code2: Int, clazz: Class<*>): Nothing {
            throw NullPointerException()
        }

        @JvmStatic
        fun checkNullOnly(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun stageName(stage: Int): String {
            // Unknown codes return the text "null" rather than a null reference; resultCodeName
            // and stateName do the same.
            return when (stage) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }

        @JvmStatic
        fun resultCodeName(resultCode: Int): String {
            return when (resultCode) {
                1 -> "OK"
                2 -> "BAD_CONFIG"
                else -> {
                    "null"
                }
            }
        }

        @JvmStatic
        fun stateName(state: Int): String {
            return when (state) {
                1 -> "NONE"
                2 -> "ADDING"
                3 -> "REMOVING"
                else -> {
                    "null"
                }
            }
        }
    }
}
