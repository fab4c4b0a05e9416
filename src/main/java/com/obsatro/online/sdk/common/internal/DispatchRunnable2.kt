/*
 * Runs one deferred action chosen by an integer type code, casting target and payload to the types
 * that code expects, so a mismatched pair throws ClassCastException. Code 0 hands a Typeface to
 * the target, 1 walks a list of pairs and then the payload's own list, 2 works on an EditText, and
 * any other code passes two strings on.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Typeface
import android.util.Pair
import android.widget.EditText

class DispatchRunnable2(

    private val type: Int,
    private val target: Any?,
    private val payload: Any?

) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as il1.e).d(payload as Typeface)
            1 -> {
                val iterator: Iterator<Pair<jh0.b, Any>> = (target as ArrayList<Pair<jh0.b, Any>>).iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    pair.first.a(pair.second as oh0)
                }
                for (obj in (payload as nh0).o) {
                    obj.a(payload)
                }
            }
            2 -> {
                val captureGroups: l21 = payload as l21
                // Once CrashGuard reports this class as crashing, the call is skipped entirely; a
                // throwable from the call is reported to CrashGuard instead of being propagated.
                if (!CrashGuard.isCrashing(l21::class.java)) {
                    try {
                        // A target that is not an EditText does nothing.
                        if (target is EditText) {
                            captureGroups.b(target)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(l21::class.java, th)
                    }
                }
            }
            else -> {
                i62.a.c(target as String, payload as String, *FloatArray(0))
            }
        }
    }
}
